/*
 * Turns a list ScrollToItem event into a ScrollToItem effect for the same item and emits it
 * through the state holder.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ScrollToItem
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.ListEvent

class EmitRetryEffect(
    private val emitter: RegistryStateHolder,
    private val retryEvent: ListEvent,
) {
    suspend operator fun invoke() {
        // The event must be ListEvent.ScrollToItem, or this cast throws.
        val retry = retryEvent as ListEvent.ScrollToItem
        emitter.emitEffect(ScrollToItem(retry.item))
    }
}
