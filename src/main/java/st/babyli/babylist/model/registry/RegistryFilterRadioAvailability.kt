/*
 * Narrows the radio filter to item availability by mapping the current option to one flag of the
 * registry item.
 */
package st.babyli.babylist.model.registry

class RegistryFilterRadioAvailability: RegistryFilterRadio(), Cloneable {
    override fun isSelected(regItem: RegItem): Boolean {
        if (this.isOff()) {
            return true
        }

        // Any option other than these three constants, including a default distinct from them,
        // makes every item fail once isOff() is false.
        return if (this.currentOption == LegacyRegistryFilters.Constants.AVAILABLE_GIFTS) {
            regItem.isAvailableForReservation
        } else if (this.currentOption == LegacyRegistryFilters.Constants.GROUP_GIFTS) {
            regItem.isGroupGift
        } else if (this.currentOption ==
            LegacyRegistryFilters.Constants.RESERVED_AND_PURCHASED_GIFTS
        ) {
            regItem.isReserved
        } else {
            false
        }
    }

    public override fun clone(): RegistryFilterRadioAvailability {
        val c = RegistryFilterRadioAvailability()
        c.name = this.name
        c.defaultOption = this.defaultOption
        c.currentOption = this.currentOption
        // HashMap.clone gives a separate map, so selections on the copy stay independent.
        c.optionDict = this.optionDict.clone() as HashMap<String, Boolean>
        c.isFilterOn = this.isFilterOn

        return c
    }
}
