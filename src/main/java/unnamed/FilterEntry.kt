/*
 * Pairs each kind of catalog facet filter with the user's current selection and turns that
 * selection into chips for display. Each variant reads its own selection type. A null selection
 * yields an empty chip list in every variant, and every chip carries its filter's key.
 */
package unnamed

import st.babyli.babylist.model.catalog.CatalogFacetFilterType

sealed interface FilterEntry {

    val chips: List<FilterChip>

    data class NumericRangeFilterWithSelection(
        val filter: CatalogFacetFilterType.NumericRange,
        val selectedValues: FilterSelection.NumericRange?
    ): FilterEntry {
        override val chips: List<FilterChip>
            get() {
                // The local copy lets the compiler smart-cast the property to non-null.
                val selectedValues = selectedValues
                return if (selectedValues != null) {
                    val range = listOf(
                        FloatFormatter.format(selectedValues.start),
                        FloatFormatter.format(selectedValues.endInclusive)
                    )
                    // One chip whose label is the two formatted bounds joined by a hyphen.
                    listOf(FilterChip(range.joinToString("-"), filter.key))
                } else {
                    listOf()
                }
            }
    }

    data class RatingFilterWithSelection(
        val filter: CatalogFacetFilterType.RatingFilter,
        val selectedValues: FilterSelection.Rating?
    ): FilterEntry {
        /**
         * At most one chip, shown with the filled-heart icon; an id with no label keeps the chip
         * but gives it an empty label.
         */
        override val chips: List<FilterChip>
            get() = listOfNotNull(
                selectedValues?.value?.let { value ->
                    FilterChip(
                        filter.labelForId(value) ?: "",
                        filter.key,
                        filterIcon = R.drawable.ic_heart_filled
                    )
                }
            )
    }

    data class BooleanFilterWithSelection(
        val filter: CatalogFacetFilterType.BooleanFilter,
        val selectedValues: FilterSelection.Bool?
    ): FilterEntry {
        override val chips: List<FilterChip>
            get() {
                val filterChip = FilterChip(filter.label, filter.key)
                // The chip appears only when the selection is true; both false and null give no
                // chip.
                return listOfNotNull(
                    selectedValues?.takeIf { it.value }?.let { filterChip }
                )
            }
    }

    data class MultiSelectFilterWithSelection(
        val filter: CatalogFacetFilterType.MultiSelectFilter,
        val selectedValues: FilterSelection.MultiSelect?
    ): FilterEntry {
        override val chips: List<FilterChip>
            get() {
                val selectedValues = selectedValues?.values
                // One chip per selected value, in selection order, with the value passed as the
                // chip's third argument.
                return selectedValues?.map {
                    // If several options share a value, the first one's label wins; a value with
                    // no matching option gets an empty label.
                    val label = filter.values.firstOrNull { entry ->
                        entry.value == it
                    }?.label
                    FilterChip(label ?: "", filter.key, it)
                } ?: listOf()
            }
    }
}
