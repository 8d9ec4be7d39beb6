/*
 * Represents one minimum star rating choice. A null rating is the default, unrestricted option; a
 * number keeps only catalog items rated at least that many stars.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption

import unnamed.StringResolver

class CatalogRatingFilterOption(val rating: Int?) : CatalogFilterOption {

    /**
     * Only the null-rating option is the default, so it alone starts out enabled; numbered options
     * start disabled.
     */
    override var isDefaultOption: Boolean = rating == null
    override var isEnabled = isDefaultOption

    override val value: String
        get() = rating?.toString() ?: with(CatalogFilter) { CatalogRatingFilter().pluralizedDefaultValue() }

    override fun getLabel(resourceFetcher: StringResolver) = rating?.let {
        // A null rating gives an empty label; otherwise the rating is both the plural quantity and
        // the format argument.
        resourceFetcher.getQuantityString(arrayOf(rating), R.plurals.catalog_filter_rating_title, it)
    }.orEmpty()

    /**
     * Given a list of [CatalogItem]s, applies the rating filter of this [CatalogRatingFilterOption]
     *
     * @param list List to filter
     * @return filtered list of [CatalogItem]s
     */
    override fun applyFilters(list: List<CatalogItem>): List<CatalogItem> = rating?.let { rating -> list.filter { item -> item.rating > 0 && item.rating >= rating } } ?: list

    /**
     * isDefaultOption is recomputed from rating by the constructor; only isEnabled is carried over
     * to the copy.
     */
    override fun duplicate(): CatalogFilterOption = CatalogRatingFilterOption(rating).also { duplicate ->
        duplicate.isEnabled = isEnabled
    }
}
