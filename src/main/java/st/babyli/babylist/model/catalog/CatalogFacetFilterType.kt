/*
 * Models catalog facet filters as a sealed family of parcelable variants that all expose a label
 * and a key. Boolean filters carry a count, and numeric ranges turn their two float bounds into a
 * closed range. Rating and multi-select filters hold FilterValue options and resolve option values
 * back to their display labels by exact string match.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface CatalogFacetFilterType : Parcelable {
    val label: String
    val key: String

    @Parcelize
    data class BooleanFilter (
        val count: Int,
        override val label: String,
        override val key: String
    ): CatalogFacetFilterType

    @Parcelize
    data class NumericRange(
        override val label: String,
        override val key: String,
        val start: Float,
        val endInclusive: Float
    ): CatalogFacetFilterType {
        /**
         * Both bounds are inclusive; if start is greater than endInclusive, the range is empty.
         */
        fun getRange() = start..endInclusive
    }

    @Parcelize
    data class RatingFilter(
        override val label: String,
        override val key: String,
        val values: List<FilterValue>
    ): CatalogFacetFilterType {
        /**
         * Returns the label of the first option whose value equals id exactly, or null when no
         * option matches.
         */
        fun labelForId(id: String): String? = values.firstOrNull { it.value == id }?.label

        /**
         * @return the value of the highest rating, or null if there are no values.
         */
        fun getKeyForMaxRating(): String? = values
            .sortedByDescending { it.value.toIntOrNull() } // Sort descending by numeric value so the highest rating comes first
            .firstOrNull()
            ?.value
    }

    @Parcelize
    data class MultiSelectFilter(
        override val label: String,
        override val key: String,
        val values: List<FilterValue>
    ): CatalogFacetFilterType {
        /**
         * Output follows the order of ids, skips ids with no matching option, and repeats a label
         * when an id is repeated.
         */
        fun labelsForIds(ids: List<String>): List<String> {
            return buildList {
                ids.forEach { id ->
                    val matchedLabel = values.firstOrNull { it.value == id }?.label
                    if (matchedLabel != null) {
                        add(matchedLabel)
                    }
                }
            }
        }
    }

    @Parcelize
    data class FilterValue (
        val label: String,
        val count: Int,
        val value: String
    ): Parcelable
}
