/*
 * Cloneable filter contract over RegItem: implementers supply isSelected, name and isFilterOn, and
 * isOn, isOff and reset all derive from that flag.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.registry.RegItem

interface RegistryFilter : Cloneable {
    fun isSelected(item: RegItem): Boolean

    fun isOff(): Boolean { return !isFilterOn }

    fun isOn(): Boolean { return isFilterOn }

    fun reset() { isFilterOn = false }

    var isFilterOn: Boolean

    var name: String
}
