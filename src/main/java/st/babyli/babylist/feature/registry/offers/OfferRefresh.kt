/*
 * Subscribes the user to availability updates for an item's product and updates the offers list to
 * match. On success, the offer whose id equals offerId is switched to the back-in-stock
 * confirmation action, and a snackbar event goes to the parent state. On failure, the error
 * reporter shows the throwable. The loading flag is cleared in both cases.
 */
package st.babyli.babylist.feature.registry.offers

import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegItem
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.BLIcons
import unnamed.StyledTextBuilder

internal class OfferRefresh(
    private val presenter: RegistryOffersPresenter,
    private val item: RegItem,
    private val uiState: RegistryOffersPresenter.MutableStateHolder,
    private val parentState: RegistryOffersParentState,
    private val offerId: Int?
) {
    suspend fun refresh() {
        presenter.detailsSource.subscribeAvailability(item.productId)
            .onSuccess {
                // Mark the matching offer's action as confirmed, then show a confirmation snackbar
                uiState.offers.value = uiState.offers.value
                    .map { uiOffer ->
                        if (uiOffer.productOffer.id == offerId) {
                            uiOffer.copy(action = RegistryOffersScreen.UiRegistryOffer.Action.NotifyBackInStockConfirmation)
                        } else {
                            uiOffer
                        }
                    }
                    .toImmutableList()

                parentState.sendEvent(
                    RegistryOffersParentState.RegistryOffersParentEvent.ShowSnackbar(
                        BlSnackbarVisuals(
                            annotatedMessage = StyledTextBuilder.buildStyledText(presenter.resources.getString(R.string.notify_backinstock_alt_confirm_text), null, null),
                            icon = { BLIcons.CheckFilled(it) }
                        )
                    )
                )
            }
            .onFailure {
                presenter.errorReporter.showThrowable(it)
            }
        uiState.isLoading.value = false
    }
}
