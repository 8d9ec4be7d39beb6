package st.babyli.babylist.model.filter

import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.CatalogSortOptions
import st.babyli.babylist.model.interfaces.CatalogFilterOption

import unnamed.StringResolver

/**
 * isEnabled defaults to isDefaultOption, so a default option starts enabled.
 */
class CatalogSortFilterOption(
    val sort: CatalogSortOptions.Sort,
    override var isDefaultOption: Boolean,
    override var isEnabled: Boolean = isDefaultOption
) : CatalogFilterOption {

    /**
     * The enum constant name, e.g. Sort.POPULAR gives "POPULAR".
     */
    override val value: String = sort.name

    override fun getLabel(resourceFetcher: StringResolver) = resourceFetcher.getString(sort.labelResId())

    /**
     * Given a list of [CatalogItem]s, leaves the ordering as is and returns a list of [CatalogItem]s
     *
     * @param list List to filter
     * @return unordered list of [CatalogItem]s
     */
    override fun applyFilters(list: List<CatalogItem>): List<CatalogItem> = list

    /**
     * All three fields are copied as they are.
     */
    override fun duplicate(): CatalogFilterOption = CatalogSortFilterOption(sort, isDefaultOption, isEnabled)
}
