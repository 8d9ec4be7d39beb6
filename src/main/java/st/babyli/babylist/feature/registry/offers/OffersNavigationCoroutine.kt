/*
 * Opens the offers overlay for one registry item as a dialog and suspends until it returns a
 * result. The screen is built from the item's id, title and image, and the parent state carries
 * the success-banner flag, the last visited offer and an OfferActionHandler that receives the
 * overlay's events. When the overlay ends, a dismissal or missing result does nothing, and
 * ViewAlternatives navigates to the similar-items details screen for the same item.
 */
package st.babyli.babylist.feature.registry.offers

import st.babyli.babylist.feature.registry.main.findPrimaryStockStatus
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen
import st.babyli.babylist.model.registry.RegItem
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.ContextProvider
import unnamed.OfferActionHandler

internal suspend fun offersNavigation(
    viewModel: RegistryOffersOverlayHandler,
    regItem: RegItem,
    showSuccessBanner: Boolean,
    lastVisitedOfferId: Int?,
    snackbarVisuals: BlSnackbarVisuals?,
    store: ContextProvider,
) {
    // Suspends until the dialog finishes. The image uses the thumbnail first, then the large
    // image, and otherwise an empty string.
    val result: OffersEvent? = viewModel.buyItemsStore.dispatchDialogEvent(
        viewModel.overlayFactory.create(
            RegistryOffersScreen(
                regItemId = regItem.id,
                title = regItem.title,
                imageUrl = regItem.imageUrls?.thumb ?: regItem.imageUrls?.large.orEmpty(),
                allowEditIcon = true,
                offersEventLocation = viewModel.dialogState,
                referringEventLocation = viewModel.registryFlow,
            ),
            RegistryOffersParentState(
                showSuccessBanner = showSuccessBanner,
                lastVisitedOfferId = lastVisitedOfferId,
                sendEvent = OfferActionHandler(viewModel, store, regItem),
            ),
            snackbarVisuals,
        ),
    )
    when (result) {
        // A null result is handled the same as an explicit dismiss, so the caller stays on the
        // current screen.
        OffersEvent.Dismiss, null -> {
            // no-op
        }

        is OffersEvent.ViewAlternatives -> {
            viewModel.itemEvents.goTo(
                with(regItem) {
                    // Fields are read from regItem through the with receiver. Stock status comes
                    // from the item's product offers, not from the overlay's result.
                    RegItemSimilarItemsDetailsScreen(
                        regItemId = id,
                        productId = productId,
                        title = title,
                        imageUrl = getImageUrl(),
                        stockStatus = productOffers.findPrimaryStockStatus(),
                        purchasedQuantity = purchasedQuantity,
                        isDiscontinued = isBabylistProductDiscontinued,
                    )
                },
            )
        }
    }
}
