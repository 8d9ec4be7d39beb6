/*
 * Builds the registry's four filters (availability, must-have, price range, stores) with option
 * labels read from string resources, then answers questions about them: whether any is active, how
 * many selections count, which names to show, and whether a RegItem passes all of them. The same
 * localized labels serve as option keys and as the names that removeByName matches, so a label
 * passes between display and removal unchanged. equals compares the current selections, while
 * clone replaces each filter with that filter's own clone().
 */
package st.babyli.babylist.data.registry

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.helpers.AvailabilityFilter
import st.babyli.babylist.helpers.MustHaveFilter
import st.babyli.babylist.helpers.PriceRangeFilter
import st.babyli.babylist.helpers.StoresFilter

/**
 * A helper class for managing the current set of filters applied to a registry
 */
open class RegistryFilters : Cloneable {
    /**
     * Operational object for availability filtration
     */
    var availabilityFilter: AvailabilityFilter = AvailabilityFilter()

    /**
     * Starts empty and is handed to storesFilter.setStores during init, so the stores filter
     * begins with no stores.
     */
    var stores = arrayListOf<String>()
    /**
     * Overwritten by every call to filtersNumber(), so it only holds the count from the most
     * recent call.
     */
    var filtersNumber: Int = 0
    var mustHaveFilter: MustHaveFilter = MustHaveFilter()
    var priceRangeFilter: PriceRangeFilter = PriceRangeFilter()
    var storesFilter: StoresFilter = StoresFilter()

    init {
        // ALL_ITEMS is both one of the four options and the default selection.
        availabilityFilter.setOptions(
            listOf(
                ALL_ITEMS,
                AVAILABLE_GIFTS,
                GROUP_GIFTS,
                RESERVED_AND_PURCHASED_GIFTS
            ),
            ALL_ITEMS
        )
        mustHaveFilter.label = MUST_HAVES
        mustHaveFilter.reset()
        // Keys are the localized labels and values come from PriceRange, e.g. PRICE_25_TO_50 maps
        // to 25f..50f; ANY_PRICE is passed as the default.
        val priceRanges: HashMap<String, ClosedFloatingPointRange<Float>> = HashMap()
        priceRanges[ANY_PRICE] = PriceRange.ANY_PRICE.range
        priceRanges[PRICE_UNDER_25] = PriceRange.PRICE_UNDER_25.range
        priceRanges[PRICE_25_TO_50] = PriceRange.PRICE_25_TO_50.range
        priceRanges[PRICE_50_TO_100] = PriceRange.PRICE_50_TO_100.range
        priceRanges[PRICE_100_TO_200] = PriceRange.PRICE_100_TO_200.range
        priceRanges[PRICE_OVER_200] = PriceRange.PRICE_OVER_200.range
        priceRangeFilter.setRanges(priceRanges, ANY_PRICE)
        storesFilter.setStores(stores)
    }

    /**
     * Returns if any filters have been applied
     */
    fun areApplied(): Boolean {
        return !isOff()
    }

    /**
     * Returns true if two sets of Registry Filters are equivalent
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is RegistryFilters) {
            return false
        }
        // Only the availability selection and the must-have checked state are compared here; price
        // and store filters use their own equals, and the stores list and filtersNumber are not
        // compared.
        if (other.availabilityFilter.selection != availabilityFilter.selection) {
            return false
        }
        if (other.mustHaveFilter.isChecked != mustHaveFilter.isChecked) {
            return false
        }
        return if (other.priceRangeFilter != priceRangeFilter) {
            false
        } else other.storesFilter == storesFilter
    }

    /**
     * Returns the names of the currently applied filters
     */
    fun filtersNames(): ArrayList<String> {
        val result = arrayListOf<String>()
        BabyListApplication.get().also {
            // Availability adds its selection text whenever it is non-empty, without checking
            // isActive, unlike the other three filters.
            val selection = availabilityFilter.selectionText
            if (selection.isNotEmpty()) {
                result.add(selection)
            }
            if (mustHaveFilter.isActive()) {
                result.add(mustHaveFilter.label)
            }
            if (priceRangeFilter.isActive()) {
                result.addAll(priceRangeFilter.selectedNames)
            }
            if (storesFilter.isActive()) {
                result.addAll(storesFilter.selectedNames)
            }
        }
        return result
    }

    /**
     * Returns the number of total filters applied. Only filters with "single" selection, such as
     * availability filters, contribute a maximum of 1 to this sum
     */
    fun filtersNumber(): Int {
        // Reset first so repeated calls do not add up. Example: availability active, must-have
        // active, two price ranges and one store selected gives 1 + 1 + 2 + 1 = 5.
        filtersNumber = 0
        if (availabilityFilter.isActive()) {
            filtersNumber++
        }
        if (mustHaveFilter.isActive()) {
            filtersNumber++
        }
        if (priceRangeFilter.isActive()) {
            filtersNumber += priceRangeFilter.selectedNames.size
        }
        if (storesFilter.isActive()) {
            filtersNumber += storesFilter.selectedNames.size
        }
        return filtersNumber
    }

    /**
     * Uses the default identity hash code
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Returns true if no filters are applied
     */
    fun isOff(): Boolean {
        // Every filter must report off; a single active filter makes this false and areApplied
        // true.
        return availabilityFilter.isOff() &&
                mustHaveFilter.isOff() &&
                priceRangeFilter.isOff() &&
                storesFilter.isOff()
    }

    /**
     * If a given [RegItem] meets all the criteria of the currently applied filters
     */
    fun isSelected(regItem: RegItem): Boolean {
        // Availability is always checked; each later filter is consulted only while the item still
        // passes, so the first failing filter decides the result. The must-have filter passes only
        // favorite items.
        var selected = availabilityFilter.matches(regItem)
        if (mustHaveFilter.isActive() && selected) {
            selected = regItem.isFavorite
        }
        if (priceRangeFilter.isActive() && selected) {
            selected = priceRangeFilter.matches(regItem)
        }
        if (storesFilter.isActive() && selected) {
            selected = storesFilter.matches(regItem)
        }
        return selected
    }

    /**
     * Removes the filter with the given name
     */
    fun removeByName(filterName: String) {
        // Any of the three availability labels clears the selection; ALL_ITEMS is not matched
        // here, and the price and store checks below still run for every name.
        if (filterName == RESERVED_AND_PURCHASED_GIFTS) {
            availabilityFilter.clearSelection()
        } else if (filterName == AVAILABLE_GIFTS) {
            availabilityFilter.clearSelection()
        } else if (filterName == GROUP_GIFTS) {
            availabilityFilter.clearSelection()
        } else if (filterName == MUST_HAVES) {
            mustHaveFilter.reset()
        }
        // The name is checked against both price range keys and store keys independently, so a
        // label found in both maps is removed from both filters.
        if (priceRangeFilter.ranges.keys.contains(filterName)) {
            priceRangeFilter.remove(filterName)
        }
        if (storesFilter.storeMap.keys.contains(filterName)) {
            storesFilter.remove(filterName)
        }
    }

    /**
     * Makes a copy of a set of Registry Filters
     */
    public override fun clone(): RegistryFilters {
        // The new instance first runs init with default options; its filters are then replaced by
        // clones of this instance's filters.
        val clone = RegistryFilters()
        clone.availabilityFilter = availabilityFilter.clone()
        clone.mustHaveFilter = mustHaveFilter.clone()
        clone.priceRangeFilter = priceRangeFilter.clone()
        clone.storesFilter = storesFilter.clone()
        // ArrayList.clone is shallow, so the copy is a new list holding the same String
        // references; the cast is unchecked.
        clone.stores = stores.clone() as ArrayList<String>
        return clone
    }

    /**
     * Ranges are closed, so neighbours share endpoints: 25f lies in both PRICE_UNDER_25 and
     * PRICE_25_TO_50. ANY_PRICE and PRICE_OVER_200 use Float.MAX_VALUE as their upper bound.
     */
    enum class PriceRange(val range: ClosedFloatingPointRange<Float>) {
        ANY_PRICE(
            0f.rangeTo(Float.MAX_VALUE)
        ),
        PRICE_UNDER_25(
            0f.rangeTo(25f)
        ),
        PRICE_25_TO_50(
            25f.rangeTo(50f)
        ),
        PRICE_50_TO_100(
            50f.rangeTo(100f)
        ),
        PRICE_100_TO_200(
            100f.rangeTo(200f)
        ),
        PRICE_OVER_200(
            200f.rangeTo(Float.MAX_VALUE)
        );
    }

    /**
     * Each label is resolved through BabyListApplication.get().getString when the companion is
     * first initialized, so the application instance must be available by then. Two resources with
     * identical text would become the same key in the price range map.
     */
    companion object Constants {
        val ALL_ITEMS = BabyListApplication.get().getString(R.string.filter_all_items)
        val AVAILABLE_GIFTS =
            BabyListApplication.get().getString(R.string.filter_available_gifts)
        val GROUP_GIFTS = BabyListApplication.get().getString(R.string.filter_group_gifts)
        val RESERVED_AND_PURCHASED_GIFTS =
            BabyListApplication.get().getString(R.string.filter_reserved_gifts)
        val ANY_PRICE = BabyListApplication.get().getString(R.string.filter_any_price)
        val PRICE_UNDER_25 = BabyListApplication.get().getString(R.string.filter_under_25)
        val PRICE_25_TO_50 =
            BabyListApplication.get().getString(R.string.filter_from_25_to_50)
        val PRICE_50_TO_100 =
            BabyListApplication.get().getString(R.string.filter_from_50_to_100)
        val PRICE_100_TO_200 =
            BabyListApplication.get().getString(R.string.filter_from_100_to_200)
        val PRICE_OVER_200 = BabyListApplication.get().getString(R.string.filter_over_200)
        val MUST_HAVES = BabyListApplication.get().getString(R.string.filter_must_haves)
        val ALL_STORES = BabyListApplication.get().getString(R.string.filter_all_stores)
    }
}
