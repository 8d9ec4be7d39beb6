/*
 * Converts an API facet into a catalog filter, choosing the filter kind from the facet's type and
 * returning null when the data that kind needs is missing or unusable. Label and key default to
 * empty strings, and each facet value becomes a FilterValue through toFilterValue.
 */
package unnamed

import st.babyli.babylist.api.model.ApiFacet
import st.babyli.babylist.api.model.ApiFacetValue
import st.babyli.babylist.model.catalog.CatalogFacetFilterType

object ApiFacetMapper {

    fun toCatalogFilter(facet: ApiFacet): CatalogFacetFilterType? {
        // A facet with no type yields null before any branch is tried.
        return when (facet.type ?: return null) {
        ApiFacet.ApiFacetType.MultiSelect -> CatalogFacetFilterType.MultiSelectFilter(
            facet.label.orEmpty(),
            facet.key.orEmpty(),
            (facet.values ?: listOf()).map { it.toFilterValue() },
        )
        ApiFacet.ApiFacetType.Rating -> {
            val values = (facet.values ?: listOf())
            // An empty value list yields null; otherwise every value, including the first, becomes
            // a FilterValue.
            values.firstOrNull()?.let { first ->
                first.toFilterValue()
                CatalogFacetFilterType.RatingFilter(
                    facet.label.orEmpty(),
                    facet.key.orEmpty(),
                    values.map { it.toFilterValue() },
                )
            }
        }
        // The count comes only from the value whose text is exactly "true"; with no such value, or
        // a null count on it, the result is null.
        ApiFacet.ApiFacetType.Boolean -> {
            (facet.values ?: listOf()).firstOrNull { it.value == "true" }?.count?.let {
                CatalogFacetFilterType.BooleanFilter(it.toInt(), facet.label.orEmpty(), facet.key.orEmpty())
            }
        }
        ApiFacet.ApiFacetType.NumericRange -> {
            val values = facet.values ?: listOf()
            // Exactly two values are required: the first is parsed as the minimum and the second
            // as the maximum. So ["0", "50"] gives 0.0 to 50.0, while three values or a
            // non-numeric entry give null.
            if (values.size != 2) return null
            val min = values[0].value?.toFloatOrNull() ?: return null
            val max = values[1].value?.toFloatOrNull() ?: return null
            CatalogFacetFilterType.NumericRange(
                facet.label.orEmpty(),
                facet.key.orEmpty(),
                min,
                max,
            )
        }
        else -> {
            Unreachable.fail()
            null
        }
        }
    }

    /**
     * A missing label or value becomes "", and the count goes through NumberUtils.toInt (absent is 0).
     */
    private fun ApiFacetValue.toFilterValue(): CatalogFacetFilterType.FilterValue =
        CatalogFacetFilterType.FilterValue(
            this.label.orEmpty(),
            NumberUtils.toInt(this.count),
            this.value.orEmpty(),
        )
}
