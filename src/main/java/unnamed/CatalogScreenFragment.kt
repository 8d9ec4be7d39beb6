/*
 * Exposes BaseCatalogFragment under the name CatalogScreenFragment as a type alias.
 */
package unnamed

typealias CatalogScreenFragment = BaseCatalogFragment
