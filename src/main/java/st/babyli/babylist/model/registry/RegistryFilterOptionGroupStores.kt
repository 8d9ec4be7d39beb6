/*
 * Filters registry items by the store names on their offers, with an all-stores default option.
 * setup rebuilds the option map from a list of store names and keeps earlier choices for names
 * that are still present. isSelected passes an item when the store display name of any of its
 * offers is a selected option. equals compares option states, and every instance hashes the same.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.ItemOffer

class RegistryFilterOptionGroupStores: RegistryFilterOptionGroup(), Cloneable {
    public override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other is RegistryFilterOptionGroupStores) {
            for (optionName in other.optionDict.keys) {
                if (other.optionState(optionName) != this.optionState(optionName)) {
                    return false
                }
            }
        }
        else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // All instances share the class hash, which stays consistent with equals because equals
        // only matches this class.
        return javaClass.hashCode()
    }

    override fun isSelected(regItem: RegItem): Boolean {
        if (this.optionDict.isEmpty()) {
            return true // don't filter anything out if there are no stores to filter by
        }

        // Store names come from every offer, including the primary one; offers with a null store
        // display name are skipped.
        val offers: Iterable<ItemOffer> = regItem.getItemOffersWithPrimary()
        val storeNames = ArrayList<String>()
        for (offer in offers) {
            val storeName = offer.storeDisplayName
            if (storeName !=null) {
                storeNames.add(storeName)
            }
        }

        if (storeNames.isEmpty()) {
            return false // should at least have one offer & retailer
        }

        var found = false
        for (name in storeNames) {
            // Store names with no option entry are ignored, and the first name whose entry is true
            // ends the search.
            if (!this.optionDict.containsKey(name)) {
                continue
            }

            if (this.optionDict[name] != null) {
                if (this.optionDict[name] == true) {
                    found = true
                    break
                }
            }
        }

        return found
    }

    override fun setup(optionNames: ArrayList<String>) {
        this.defaultOption = LegacyRegistryFilters.Constants.ALL_STORES
        val newOptionDict = HashMap<String, Boolean>()
        // The all-stores option is on exactly when the filter is off.
        newOptionDict[this.defaultOption] = !this.isFilterOn
        if (optionNames.isEmpty()) {
            return
        }
        for (optionName in optionNames) {
            // Stores already known keep their selection and new ones start off. Stores missing
            // from optionNames are dropped when the new map replaces the old one.
            if (this.optionDict.containsKey(optionName) && this.optionDict[optionName] != null) {
                newOptionDict[optionName] = this.optionDict[optionName] == true
            }
            else {
                newOptionDict[optionName] = false
            }
        }
        this.optionDict = newOptionDict
    }

    public override fun clone(): RegistryFilterOptionGroupStores {
        val c = RegistryFilterOptionGroupStores()

        c.name = this.name
        c.defaultOption = this.defaultOption
        c.optionDict = this.optionDict.clone() as HashMap<String, Boolean>
        c.isFilterOn = this.isFilterOn

        return c
    }
}
