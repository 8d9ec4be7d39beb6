/*
 * Calls handleSwitched on the repository for a Switched change and ignores any other change.
 */
package unnamed

import st.babyli.babylist.model.registry.RegistryChangedData

class RegistrySwitchCoroutine(
    val registryHandler: HostedEventRepository
) {
    suspend operator fun invoke(data: RegistryChangedData) {
        if (data is RegistryChangedData.Switched) {
            registryHandler.handleSwitched()
        }
    }
}
