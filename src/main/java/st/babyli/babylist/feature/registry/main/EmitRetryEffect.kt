package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.Effect.ScrollToItem
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.RegistryListEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.RegistryListEvent.ScrollToItemEvent

class EmitRetryEffect(
    private val emitter: RegistryStateHolder,
    private val retryEvent: RegistryListEvent,
) {
    /**
     * Precondition: the event must be ScrollToItemEvent, otherwise the cast throws
     * ClassCastException.
     */
    suspend operator fun invoke() {
        val retry = retryEvent as ScrollToItemEvent
        emitter.emitEffect(ScrollToItem(retry.index))
    }
}
