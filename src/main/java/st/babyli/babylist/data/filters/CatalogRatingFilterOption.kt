/*
 * Holds one rating threshold with its enabled and default flags. A null rating marks the default,
 * which starts enabled.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.data.catalog.CatalogItem

class CatalogRatingFilterOption(val rating: Int?): CatalogFilterOption() {
    private var defaultFlag = rating == null
    private var enabledFlag = isDefaultOption()

    override fun applyFilters(list: List<CatalogItem>): List<CatalogItem> {
        // Keeps items rated at or above the minimum and drops those rated zero or below. For
        // example, a minimum of 3 over ratings 0, 2 and 4 keeps only the 4.
        return rating?.let { minRating -> list.filter { it.rating > 0 && it.rating >= minRating }.toList() } ?: list.toList()
    }

    override fun duplicate(): CatalogFilterOption {
        return CatalogRatingFilterOption(rating).also {
            it.setEnabled(isEnabled())
        }
    }

    override fun getValue(): String {
        return rating?.toString() ?: CatalogFilter.pluralizedDefaultValue(CatalogRatingFilter())
    }

    override fun isDefaultOption(): Boolean {
        return defaultFlag
    }

    override fun isEnabled(): Boolean {
        return enabledFlag
    }

    override fun setDefaultOption(isDefaultOption: Boolean) {
        defaultFlag = isDefaultOption
    }

    override fun setEnabled(isEnabled: Boolean) {
        enabledFlag = isEnabled
    }
}
