/*
 * Holds a named on/off filter that lets every registry item through, and clones by copying its
 * name and on flag into a new instance.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.interfaces.RegistryFilter

class RegistryFilterCheckbox: RegistryFilter, Cloneable {
    override var name: String = ""
    override var isFilterOn: Boolean = false

    override fun isSelected(regItem: RegItem): Boolean {
        return true
    }

    public override fun clone(): RegistryFilterCheckbox {
        val filter = RegistryFilterCheckbox()
        filter.name = this.name
        filter.isFilterOn = this.isFilterOn
        return filter
    }
}
