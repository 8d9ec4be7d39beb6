package unnamed

import st.babyli.babylist.model.registry.RegistryChangedData

class SwitchedRegistryHandler(private val owner: ShowerListLoader) {
    /**
     * Processes the next action, being a registry change.
     */
    suspend fun handle(action: RegistryChangedData?) {
        // Only a Switched change reaches the loader; null and other changes are ignored.
        when (action) {
            is RegistryChangedData.Switched -> owner.onRegistrySwitched()
            else -> {}
        }
    }
}
