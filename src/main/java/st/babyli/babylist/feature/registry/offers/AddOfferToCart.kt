package st.babyli.babylist.feature.registry.offers

import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegItem
import unnamed.AnalyticsCartItem
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.SnackbarIcons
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
            newQuantity = event.newQuantity,
            cartItemUuid = event.cartItemUuid,
            analyticsCartItem = AnalyticsCartItem(
                price = item.priceAsDouble,
                quantity = event.currentQuantity,
                productId = item.productId,
            ),
            listLocation = presenter.screen.offersEventLocation,
        )
            .onSuccess {
                // Offer states are refreshed before the snackbar, and only on success. On failure
                // the states and UI stay unchanged.
                presenter.updateOfferStates(uiState, item)
                parentState.sendEvent(
                    RegistryOffersParentState.Event.ShowSnackbar(
                        BlSnackbarVisuals(
                            annotatedMessage = StyledTextBuilder.buildStyledText(presenter.resources.getString(R.string.success_display_register_cart_msg_05), null, null),
                            icon = SnackbarIcons.success
                        )
                    )
                )
            }
            .onFailure {
                presenter.errorReporter.showThrowable(it)
            }
        // This is cleared on every outcome, so a failed update still ends loading.
        uiState.isLoading.value = false
    }
}
