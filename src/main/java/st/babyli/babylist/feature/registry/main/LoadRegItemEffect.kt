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
        val result = viewModel.scope(
            item,
            AnalyticsEvents.EventLocation.REGISTRY
        )

        // The loading flag is cleared on both outcomes; only success shows a snackbar, built from
        // the result.
        result.onSuccess {
            emitter.isLoading.value = false
            emitter.emitEffect(ShowSnackbar(it))
        }

        result.onFailure {
            emitter.isLoading.value = false
        }
    }
}
