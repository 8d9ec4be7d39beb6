/*
 * Keeps a group of named options, each on or off, where one default option stands for no
 * filtering. selectOption and removeByName change the flags and then call defaultStateCheck, which
 * turns the default back on and the filter off once no other option is selected. setup fills the
 * flags and picks the default, and reset returns to that default. getSelectedOptionsNames reports
 * the chosen names only while the filter is on, and isSelected lets every item through.
 */
package st.babyli.babylist.model.registry

import util.ListUtils
import st.babyli.babylist.model.interfaces.RegistryFilter

open class RegistryFilterOptionGroup: RegistryFilter {
    override var name = ""
    /**
     * Maps each option name to whether it is selected; setup must run first so the default option
     * has an entry.
     */
    var optionDict = HashMap<String, Boolean>()
    override var isFilterOn: Boolean = false

    var defaultOption = ""

    /**
     * Runs after any change that can clear options: if no option other than the default is true,
     * the default is set true and the filter is switched off.
     */
    private fun defaultStateCheck() {

        for (option in optionDict.keys) {
            if (optionDict[option] == true) {
                if (option !=this.defaultOption) {
                    return // another option is selected so we can return
                }
            }
        }

        // only the default option is selected
        // so turn it on
        optionDict[this.defaultOption] = true
        this.isFilterOn = false
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val copy = super.clone() as RegistryFilterOptionGroup
        copy.optionDict = HashMap(this.optionDict)
        return copy
    }

    /**
     * While the filter is off this returns an empty list, even if some flags are still true.
     */
    open fun getSelectedOptionsNames(): ArrayList<String> {
        var names = ArrayList<String>()
        if (this.isFilterOn) {
            for (option in this.optionDict.keys) {
                if (optionDict[option] as Boolean) {
                    names.add(option)
                }
            }
        }
        names = ArrayList(ListUtils.normalized(names))
        return names
    }

    override fun isSelected(regItem: RegItem): Boolean {
        return true
    }

    /**
     * Names with no entry count as not selected.
     */
    fun optionState(optionName: String): Boolean {
        if (this.optionDict.containsKey(optionName)) {
            return this.optionDict[optionName] as Boolean
        }
        return false
    }

    fun removeByName(optionToRemove: String) {
        if (this.optionDict.containsKey(optionToRemove)) {
            // The default option cannot be removed this way, so it stays selected.
            if (optionToRemove != this.defaultOption) {
                this.optionDict[optionToRemove] = false
                defaultStateCheck()
            }
        }
    }

    override fun reset() {
        super.reset()
        for (option in optionDict.keys) {
            this.optionDict[option] = false
        }
        this.optionDict[this.defaultOption] = true
    }

    /**
     * Example with default A and options B and C while the filter is off: selecting B clears A,
     * sets B and turns the filter on. Selecting B again clears it, and defaultStateCheck then
     * restores A and turns the filter off. Unknown names are ignored.
     */
    fun selectOption(optionName: String) {
        if (!optionDict.containsKey(optionName)) {
            return
        }

        if (this.isFilterOn) {
            if (optionName == this.defaultOption) {
                for (option in this.optionDict.keys) {
                    this.optionDict[option] = false
                }
                this.optionDict[this.defaultOption] = true
                this.isFilterOn = false
            }
            else {
                optionDict[optionName] = this.optionDict[optionName] != true
                this.isFilterOn = true
            }
        }
        else {
            if (optionName != this.defaultOption) {
                this.optionDict[this.defaultOption] = false
                this.optionDict[optionName] = this.optionDict[optionName] != true
                this.isFilterOn = true
            }
            else {
                this.isFilterOn = false
            }
        }
        defaultStateCheck()
    }

    /**
     * The first name becomes the default and the name. Entries already in optionDict are kept, and
     * isFilterOn is left as it is.
     */
    open fun setup(optionNames: ArrayList<String>) {
        var first = true
        if (optionNames.count() == 0) {
            return
        }
        for (optionName in optionNames) {
            if (first) {
                this.optionDict[optionName] = true
                this.defaultOption = optionName
                this.name = optionName
                first = false
            } else {
                this.optionDict[optionName] = false
            }
        }
    }

    open fun setup(optionNames: ArrayList<String>, defaultOption: String) {
        if (optionNames.count() == 0) {
            return
        }

        // A default that is missing from the list falls back to the first name.
        if (!optionNames.contains(defaultOption)) {
            setup(optionNames)
            return
        }

        this.defaultOption = defaultOption
        this.name = defaultOption
        for (option in optionNames) {
            this.optionDict[option] = false
        }
        this.optionDict[defaultOption] = true
    }
}
