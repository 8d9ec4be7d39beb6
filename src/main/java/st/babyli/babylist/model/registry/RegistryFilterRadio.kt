/*
 * Holds a single-choice filter. selectOption makes exactly one option true, records it as
 * currentOption and name, and turns the filter on unless the choice is the default. setup fills
 * the options and sets the default as the current option, and reset returns currentOption to the
 * default.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.interfaces.RegistryFilter

open class RegistryFilterRadio: RegistryFilter {
    override var name = ""
    override var isFilterOn = false
    var optionDict = HashMap<String, Boolean>()

    var defaultOption = ""
    var currentOption = ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Empty while the default option is current; otherwise the current option's name.
     */
    val selectedName: String
        get() {
            if (currentOption != defaultOption) {
                return currentOption
            }
            return ""
        }

    override fun isSelected(regItem: RegItem): Boolean {
        return true
    }

    override fun reset() {
        super.reset()
        this.currentOption = this.defaultOption
    }

    fun selectOption(optionName: String) {
        // Unknown names leave every field unchanged.
        if (optionDict.containsKey(optionName)) {
            for (option in optionDict.keys) {
                this.optionDict[option] = (option == optionName)
            }
            this.isFilterOn = (optionName != this.defaultOption)
            this.currentOption = optionName
            this.name = optionName
        }
    }

    fun setup(optionList: List<String>, defaultOption: String) {
        // The default and current option are set even when optionList is empty, in which case
        // optionDict and isFilterOn stay untouched.
        this.currentOption = defaultOption
        this.defaultOption = defaultOption
        this.name = defaultOption
        if (optionList.count() == 0) {
            return
        }
        for (option in optionList) {
            optionDict[option] = false
        }
        optionDict[defaultOption] = true
        this.isFilterOn = false
    }

    fun setup(optionList: List<String>) {
        // The first entry becomes the default, the current option and the name.
        var first = true
        if (optionList.count() == 0) {
            return
        }
        for (option in optionList) {
            if (first) {
                optionDict[option] = true
                this.defaultOption = option
                this.currentOption = option
                this.name = option
                first = false
            } else {
                optionDict[option] = false
            }
        }
        this.isFilterOn = false
    }
}
