/*
 * Screen event carrying a filter key and an optional, nullable value key.
 */
package st.babyli.babylist.feature.shop.productlist

data class RemoveFilter(val filterKey: String, val valueKey: String?) : CatalogProductListScreen.Event
