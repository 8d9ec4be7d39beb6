/*
 * Click handler that asks the registry item listener to toggle one store, passing the inverse of
 * the collapsed flag captured at construction.
 */
package st.babyli.babylist.data.adapters

import android.view.View
import st.babyli.babylist.network.endpoints.RegistryStore
import st.babyli.babylist.listeners.RegistryItemListener

class RegistryStoreClickListener(
    private val listener: RegistryItemListener,
    private val store: RegistryStore,
    private val isCollapsed: Boolean
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag is fixed at creation, so every click sends the same value.
        listener.toggleStore(store, !isCollapsed)
    }
}
