/*
 * Gives CategoriesFetcher a second name; both denote one type.
 */
package unnamed

typealias ShopProductRepository = CategoriesFetcher
