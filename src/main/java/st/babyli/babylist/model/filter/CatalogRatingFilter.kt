/*
 * Filters catalog items by star rating through a single-choice list of options: a default option
 * with a null rating, followed by ratings 1 to 5. toggleOption keeps at most one option enabled.
 * filterItems delegates to the first enabled option and passes all items through when none is
 * enabled. Calling reset, or disabling any option, returns the filter to the default.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilter.Type
import st.babyli.babylist.model.interfaces.CatalogFilterOption

import unnamed.StringResolver
import unnamed.toIntOrZero

class CatalogRatingFilter : CatalogFilter {
    override val type: Type = Type.RATING
    val defaultOption: CatalogRatingFilterOption = CatalogRatingFilterOption(null)

    override val name: String
        get() = App.appContext().getString(R.string.text_ratings)
    override var options: List<CatalogFilterOption> = opts

    fun getSelectedOption(): CatalogRatingFilterOption {
        return options.filterIsInstance<CatalogRatingFilterOption>().firstOrNull {
            it.isEnabled
        } ?: defaultOption
    }

    override fun filterItems(items: List<CatalogItem>): List<CatalogItem> {
        val selectedOption = options.filterIsInstance<CatalogRatingFilterOption>().firstOrNull { it.isEnabled }
        return selectedOption?.applyFilters(items) ?: items
    }

    private val opts: List<CatalogRatingFilterOption>
        get() = listOf(defaultOption).plus(
            (1..5).map { CatalogRatingFilterOption(it) }
        )


    override fun duplicate(): CatalogFilter = CatalogRatingFilter().also { it.options = options.map { option -> option.duplicate() } }
    override fun reset() {
        options.forEach { it.isEnabled = it.isDefaultOption }
    }

    fun opt (rating: Int?): CatalogRatingFilterOption? {
        // A null rating finds the default option, and a rating outside 1 to 5 returns null.
        return options.filterIsInstance<CatalogRatingFilterOption>().find { it.rating == rating }
    }

    fun toggleOption(rating: Int?, isEnabled: Boolean) {
        when {
            // Enables only the option with a matching rating. For example, toggleOption(4, true)
            // turns on 4 and turns off the default and every other rating.
            isEnabled -> options.filterIsInstance<CatalogRatingFilterOption>().forEach { it.isEnabled = it.rating == rating }
            else -> reset()
        }
    }

    override val isEnabled: Boolean
        get() = options.any { !it.isDefaultOption && it.isEnabled }

    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String {
        return when {
            isEnabled -> {
                // The selected rating is passed both as the format argument and as the plural
                // quantity.
                val rating = options.filterIsInstance<CatalogRatingFilterOption>()
                    .firstOrNull { !it.isDefaultOption && it.isEnabled }?.rating.toIntOrZero()
                resourceFetcher.getQuantityString(
                    arrayOf<Any>(rating),
                    R.plurals.text_selected_stars,
                    rating
                )
            }
            else -> ""
        }
    }
}
