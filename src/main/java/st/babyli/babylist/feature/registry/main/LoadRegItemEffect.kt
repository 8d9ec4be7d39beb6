package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ShowSnackbar
import st.babyli.babylist.model.registry.RegItem
import unnamed.AnalyticsEvents

/**
 * Adds one registry item to the cart and reports the outcome to the screen.
 */
class LoadRegItemEffect(
    private val viewModel: RegistryEventSink,
    private val item: RegItem,
    private val emitter: RegistryStateHolder,
) {
    suspend operator fun invoke() {
        var change: unnamed.RegistryChange? = null
        val result = viewModel.scope(
            item,
            AnalyticsEvents.EventLocation.REGISTRY
        )

        // The loading flag is cleared on both outcomes; only success goes on, as the item added to
        // the cart (the funds overlay or the snackbar).
        emitter.isLoading.value = false
        result.onSuccess {
            change = it
        }
        change?.let { HandleOutcomeEffect(RegistryScreen.RegistryEvent.ItemEvent.ItemEdited(it), viewModel, emitter)() }
    }
}
