/*
 * Extends the option group so that each option name carries a price range. An item passes when its
 * parsed price falls inside a range whose option is selected. setup pairs names with ranges, and
 * isSelected parses the item's price string as US currency. equals and hashCode both depend on
 * which options are on, and clone builds a new instance and copies both maps.
 */
package st.babyli.babylist.model.registry

import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.ranges.ClosedFloatingPointRange
import timber.log.Timber

class RegistryFilterOptionGroupPrices: RegistryFilterOptionGroup(), Cloneable {
    /**
     * Maps each option name to an inclusive price range; options with no range here never match an
     * item.
     */
    private var rangesDict = HashMap<String, ClosedFloatingPointRange<Float>>()

    public override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // Only the other filter's keys are compared, through optionState, so a key present only in
        // this filter does not affect the result.
        if (other is RegistryFilterOptionGroup) {
            val otherFilter = other
            for (optionName in otherFilter.optionDict.keys) {
                if (otherFilter.optionState(optionName) != this.optionState(optionName)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Names come out in the fixed order of the five price constants rather than map order, and
     * only while the filter is on.
     */
    override fun getSelectedOptionsNames(): ArrayList<String> {
        val names = ArrayList<String>()
        if (this.isFilterOn) {
            if (this.optionDict[LegacyRegistryFilters.Constants.PRICE_UNDER_25] == true
            ) {
                names.add(LegacyRegistryFilters.Constants.PRICE_UNDER_25)
            }

            if (this.optionDict[LegacyRegistryFilters.Constants.PRICE_25_TO_50] == true
            ) {
                names.add(LegacyRegistryFilters.Constants.PRICE_25_TO_50)
            }

            if (this.optionDict[LegacyRegistryFilters.Constants.PRICE_50_TO_100] == true
            ) {
                names.add(LegacyRegistryFilters.Constants.PRICE_50_TO_100)
            }

            if (this.optionDict[LegacyRegistryFilters.Constants.PRICE_100_TO_200] == true
            ) {
                names.add(LegacyRegistryFilters.Constants.PRICE_100_TO_200)
            }

            if (this.optionDict[LegacyRegistryFilters.Constants.PRICE_OVER_200] == true
            ) {
                names.add(LegacyRegistryFilters.Constants.PRICE_OVER_200)
            }
        }

        return names
    }

    override fun hashCode(): Int {
        return this.optionDict.keys.filter { this.optionState(it) == true }.toSet().hashCode()
    }

    override fun isSelected(regItem: RegItem): Boolean {
        // Items with an empty price string never pass.
        if (regItem.getPrice().length <= 0) {
            return false
        }

        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        // Commas are stripped before parsing, so "$1,250.00" becomes "$1250.00" and parses to
        // 1250.0, which is then tested against each selected range.
        val priceStr = regItem.getPrice().replace(",", "")
        val value: Float? = try {
            formatter.parse(priceStr).toFloat()
        } catch (e: ParseException) {
            Timber.e(e)
            null
        }

        // check if the price falls within a selected price range
        var found = false
        for (option in this.optionDict.keys) {
            if (this.rangesDict[option] == null || this.optionDict[option] == null) {
                continue
            }

            val range = this.rangesDict[option]
            // The ranges are closed, so a price equal to either bound counts as inside.
            if (range != null && value != null && range.contains(value)) {
                if (this.optionDict[option] == true) {
                    found = true
                }
            }
        }

        return found
    }

    /**
     * ranges[i] goes with the i-th name, so ranges needs at least as many entries as optionNames
     * or an index exception is thrown. The first name becomes the default.
     */
    fun setup(optionNames: ArrayList<String>, ranges: ArrayList<ClosedFloatingPointRange<Float>>) {
        super.setup(optionNames)
        var i = 0
        for (optionName in optionNames) {
            this.rangesDict[optionName] = ranges[i]
            i += 1
        }
    }

    public override fun clone(): RegistryFilterOptionGroupPrices {
        val c = RegistryFilterOptionGroupPrices()

        c.name = this.name
        c.defaultOption = this.defaultOption
        // These are fresh map copies, so toggling options on the clone does not change this
        // filter.
        c.optionDict = this.optionDict.clone() as HashMap<String, Boolean>
        c.rangesDict = this.rangesDict.clone() as HashMap<String, ClosedFloatingPointRange<Float>>
        c.isFilterOn = this.isFilterOn

        return c
    }

    fun setup(ranges: HashMap<String, ClosedFloatingPointRange<Float>>, defaultOption: String) {
        super.setup(ArrayList(ranges.keys), defaultOption)
        // The given map itself is kept, not a copy of it.
        this.rangesDict = ranges
    }
}
