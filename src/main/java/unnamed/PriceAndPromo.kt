/*
 * Names ItemGroup by what it carries: a product's price and promotion.
 */
package unnamed

typealias PriceAndPromo = ItemGroup
