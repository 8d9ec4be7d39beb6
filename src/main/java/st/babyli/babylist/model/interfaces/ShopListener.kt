/*
 * Callback for a store section toggled with its new selected state, or a RegItem removed.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryStore

interface ShopListener {

    fun onStoreSectionToggled(store: RegistryStore, selected: Boolean)

    fun onItemRemoved(regItem: RegItem)
}
