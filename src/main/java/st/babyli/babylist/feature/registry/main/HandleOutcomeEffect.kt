/*
 * Reacts to an edited registry item by building one snackbar from the change and then choosing
 * which effect shows it. An item added to the cart with unredeemed funds gets the group-gift funds
 * overlay, which wraps the snackbar. A replaced item gets the snackbar plus a reload of the first
 * page. Any other change gets only the snackbar.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ShowRedeemGroupGiftFundsOverlay
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ShowSnackbar
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import unnamed.RegistryChange
import unnamed.UnredeemedFundsOverlay

class HandleOutcomeEffect(
    private val outcome: RegistryEvent.ItemEvent,
    private val viewModel: RegistryEventSink,
    private val emitter: RegistryStateHolder,
) {
    suspend operator fun invoke() {
        // The event must be ItemEdited; other subtypes make the cast throw.
        val action = outcome as RegistryEvent.ItemEvent.ItemEdited

        val snackbar = viewModel.settingsLoader.toSnackbar(action.result, null)

        if (action.result is RegistryChange.ItemAddedToCart && action.result.item.hasUnredeemedFunds) {
            emitter.emitEffect(
                ShowRedeemGroupGiftFundsOverlay(
                    UnredeemedFundsOverlay(action.result.item.unredeemedFundsAmount, snackbar)
                )
            )
        } else if (action.result is RegistryChange.ItemReplaced) {
            emitter.emitEffect(ShowSnackbar(snackbar))
            viewModel.screenTracker.loadFirstPage()
        } else {
            emitter.emitEffect(ShowSnackbar(snackbar))
        }
    }
}
