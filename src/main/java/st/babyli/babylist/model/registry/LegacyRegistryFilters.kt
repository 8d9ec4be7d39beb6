/*
 * Holds four filters for registry items (availability radio, must-have checkbox, price-range
 * options and store options) and combines them. The init block gives each filter its localized
 * option labels, passing ALL_ITEMS and ANY_PRICE alongside as the initial choices. isSelected ANDs
 * every active filter over one item. filtersNames, filtersNumber and removeByName work through the
 * same label strings, so a name shown to the user can later be passed back to remove that filter.
 * clone builds a fresh instance and swaps in clones of each filter.
 */
package st.babyli.babylist.model.registry

import util.AppStrings
import st.babyli.babylist.R
import kotlin.ranges.ClosedFloatingPointRange

/**
 * This object represents the set of filters to apply to the current registry items.
 */
 open class LegacyRegistryFilters : Cloneable {
    /**
     * Underlying variable that keeps track of the number of filters applied to the registry.
     */
    private var filtersNumber: Int = 0

  /**
   * Store names handed to storesFilter.setup in init; clone gives the copy its own list holding
   * the same strings.
   */
  var stores: ArrayList<String> = ArrayList()

  var availabilityFilter = RegistryFilterRadioAvailability()

  var mustHaveFilter = RegistryFilterCheckbox()

  var priceRangeFilter = RegistryFilterOptionGroupPrices()

  var storesFilter = RegistryFilterOptionGroupStores()


  /**
   * The label strings given to each filter here are the same values matched in removeByName and
   * reported by filtersNames, so keys and branch values stay in step.
   */
  init {
    availabilityFilter.setup(arrayListOf(
            ALL_ITEMS,
            AVAILABLE_GIFTS,
            GROUP_GIFTS,
            RESERVED_AND_PURCHASED_GIFTS),
            ALL_ITEMS)

    mustHaveFilter.name = MUST_HAVES
    mustHaveFilter.reset()

    // Keys are the localized labels and values the PriceRange bounds; a HashMap keeps no insertion
    // order, so option order need not follow these lines.
    val pricesDict = HashMap<String, ClosedRange<Float>>()
    pricesDict[ANY_PRICE] = PriceRange.ANY_PRICE.range
    pricesDict[PRICE_UNDER_25] = PriceRange.PRICE_UNDER_25.range
    pricesDict[PRICE_25_TO_50] = PriceRange.PRICE_25_TO_50.range
    pricesDict[PRICE_50_TO_100] = PriceRange.PRICE_50_TO_100.range
    pricesDict[PRICE_100_TO_200] = PriceRange.PRICE_100_TO_200.range
    pricesDict[PRICE_OVER_200] = PriceRange.PRICE_OVER_200.range
    priceRangeFilter.setup(pricesDict, ANY_PRICE)

    storesFilter.setup(stores)
  }

    fun areApplied(): Boolean { return !isOff() }

  /**
   * Availability is compared only by its current option and must-have only by its on flag, while
   * price and store filters rely on their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false

    if(other is LegacyRegistryFilters) {
      val f = other
      if (f.availabilityFilter.getCurrentOption() != availabilityFilter.getCurrentOption()) return false
      if (f.mustHaveFilter.isFilterOn != mustHaveFilter.isFilterOn) return false
      if (f.priceRangeFilter != priceRangeFilter) return false
      if (f.storesFilter != storesFilter) return false
      return true
    } else {
      return false
    }
  }

  /**
   * Adds one label per active choice: availability's selected name when non-empty, the must-have
   * label, then every selected price and store option, e.g. [AVAILABLE_GIFTS, MUST_HAVES,
   * PRICE_UNDER_25].
   */
  fun filtersNames(): ArrayList<String> {
    val output = arrayListOf<String>()

    availabilityFilter.getSelectedName().let {
      if (it.isNotEmpty()) output.add(it)
    }

    if (mustHaveFilter.isOn()) output.add(mustHaveFilter.name)

    if (priceRangeFilter.isOn()) output.addAll(priceRangeFilter.selectedOptionsNames)
    if (storesFilter.isOn()) output.addAll(storesFilter.selectedOptionsNames)

    return output
  }

  /**
   * Calculates the number of applied filters to the registry.
   * @return The number of applied filters to the registry.
   */
  fun filtersNumber(): Int {
    // Recounted from zero on each call, so the stored field only mirrors the last result.
    filtersNumber = 0

    if (availabilityFilter.isOn())
      filtersNumber++

    if (mustHaveFilter.isOn())
      filtersNumber++

    if (priceRangeFilter.isOn())
      // Option groups add one per selected option, while radio and checkbox add one each:
      // availability on plus two price ranges, with stores off, gives 3.
      filtersNumber += priceRangeFilter.selectedOptionsNames.size

    if (storesFilter.isOn())
      filtersNumber += storesFilter.selectedOptionsNames.size

    return filtersNumber
  }

  fun isOff(): Boolean { return (
          availabilityFilter.isOff() &&
          mustHaveFilter.isOff() &&
          priceRangeFilter.isOff() &&
          storesFilter.isOff()
          ) }

  fun isOn(): Boolean { return !isOff() }

  /**
   * Null items never pass. Availability is always applied; the other filters only narrow the
   * result while they are on.
   */
  fun isSelected(item: RegItem?): Boolean {
    if(item == null) return false
    var selected = availabilityFilter.isSelected(item)

    // Each active filter ANDs with the running result, e.g. an item passing availability but not
    // marked favorite fails once must-haves is on.
    if (mustHaveFilter.isOn()) selected = if (selected && item.isFavorite) true else false

    if (priceRangeFilter.isOn()) selected = if (selected && priceRangeFilter.isSelected(item))
            true else false

    return if (storesFilter.isOn())
      if (selected && storesFilter.isSelected(item)) true else false
    else
      selected


  }

  /**
   * Any of the three non-default availability labels resets the radio; ALL_ITEMS and unknown names
   * leave it untouched.
   */
  fun removeByName(filterName: String) {
    when (filterName) {
      RESERVED_AND_PURCHASED_GIFTS -> availabilityFilter.reset()

      AVAILABLE_GIFTS -> availabilityFilter.reset()

      GROUP_GIFTS -> availabilityFilter.reset()

      MUST_HAVES -> mustHaveFilter.reset()
    }

    // These checks run regardless of the when branch, so a label present in both option
    // dictionaries is removed from both.
    if (priceRangeFilter.optionDict.keys.contains(filterName))
      priceRangeFilter.removeByName(filterName)

    if (storesFilter.optionDict.keys.contains(filterName))
      storesFilter.removeByName(filterName)
  }

  /**
   * Creating a new instance reruns init, then its filters are replaced by clones so the two
   * instances hold separate filter objects.
   */
  public override fun clone(): LegacyRegistryFilters {
    val clone=  LegacyRegistryFilters()
    clone.availabilityFilter = availabilityFilter.clone()
    clone.mustHaveFilter = mustHaveFilter.clone()
    clone.priceRangeFilter = priceRangeFilter.clone()
    clone.storesFilter = storesFilter.clone()
    // ArrayList.clone returns Any, hence the cast; the result is a new list sharing the same
    // strings.
    clone.stores = stores.clone() as ArrayList<String>
    return clone
  }


  /**
   * Closed ranges share endpoints, so 25f lies in both PRICE_UNDER_25 and PRICE_25_TO_50;
   * ANY_PRICE and PRICE_OVER_200 run up to Float.MAX_VALUE.
   */
  enum class PriceRange(val range: ClosedFloatingPointRange<Float>){
    ANY_PRICE(0f..Float.MAX_VALUE),
    PRICE_UNDER_25(0f..25f),
    PRICE_25_TO_50(25f..50f),
    PRICE_50_TO_100(50f..100f),
    PRICE_100_TO_200(100f..200f),
    PRICE_OVER_200(200f..Float.MAX_VALUE)
  }

  /**
   * Labels are read from string resources when the companion initializes and serve both as display
   * text and as lookup keys for the filters.
   */
  companion object Constants{

    val ALL_ITEMS = AppStrings.getString(R.string.shop_filter_select_all, "getString(...)")
    val AVAILABLE_GIFTS = AppStrings.getString(R.string.shop_filter_select_available, "getString(...)")
    val GROUP_GIFTS = AppStrings.getString(R.string.shop_filter_select_group, "getString(...)")
    val RESERVED_AND_PURCHASED_GIFTS = AppStrings.getString(R.string.shop_filter_select_reserved_and_purchased_gifts, "getString(...)")

    val ANY_PRICE = AppStrings.getString(R.string.shop_filter_any_price, "getString(...)")
    val PRICE_UNDER_25 = AppStrings.getString(R.string.shop_filter_price_under_25, "getString(...)")
    val PRICE_25_TO_50 = AppStrings.getString(R.string.shop_filter_price_25_to_50, "getString(...)")
    val PRICE_50_TO_100 = AppStrings.getString(R.string.shop_filter_price_50_to_100, "getString(...)")
    val PRICE_100_TO_200 = AppStrings.getString(R.string.shop_filter_price_100_to_200, "getString(...)")
    val PRICE_OVER_200 = AppStrings.getString(R.string.shop_filter_price_over_200, "getString(...)")

    val MUST_HAVES = AppStrings.getString(R.string.shop_filter_must_haves, "getString(...)")

    val ALL_STORES = AppStrings.getString(R.string.all_stores, "getString(...)")
  }



}
