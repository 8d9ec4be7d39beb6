/*
 * Applies a quantity change to one cart entry and reports the outcome. addToCart sends the event's
 * cart item uuid and new quantity, tagged with the screen's offers event location, through the
 * presenter's cart repository. On success it refreshes the offer states for the item and asks the
 * parent state to show a snackbar with a check icon. On failure it hands the throwable to the
 * error reporter.
 */
package st.babyli.babylist.feature.registry.offers

import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegItem
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.BLIcons
import unnamed.StyledTextBuilder

internal class AddOfferToCart(
    private val presenter: RegistryOffersPresenter,
    private val event: RegistryOffersScreen.Event.UpdateCartItemQuantity,
    private val item: RegItem,
    private val uiState: RegistryOffersPresenter.MutableStateHolder,
    private val parentState: RegistryOffersParentState,
) {
    suspend fun addToCart() {
        presenter.cartRepo.updateItemQuantity(
            uuid = event.cartItemUuid,
            quantity = event.newQuantity,
            location = presenter.screen.offersEventLocation,
        )
            .onSuccess {
                presenter.updateOfferStates(uiState, item)
                parentState.sendEvent(
                    RegistryOffersParentState.RegistryOffersParentEvent.ShowSnackbar(
                        BlSnackbarVisuals(
                            annotatedMessage = StyledTextBuilder.buildStyledText(presenter.resources.getString(R.string.success_display_register_cart_msg_05), null, null),
                            icon = { BLIcons.CheckFilled(it) }
                        )
                    )
                )
            }
            .onFailure {
                presenter.errorReporter.showThrowable(it)
            }
        // Runs after either branch, so the loading indicator clears whether the update succeeded
        // or failed.
        uiState.isLoading.value = false
    }
}
