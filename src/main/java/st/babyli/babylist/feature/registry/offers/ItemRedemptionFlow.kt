package st.babyli.babylist.feature.registry.offers

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.registry.RegItem
import unnamed.RegistryChange
import unnamed.UnredeemedFundsOverlay

class ItemRedemptionFlow(
  private val handler: RegistryOffersOverlayHandler,
  private val item: RegItem,
) {
  suspend fun run(scope: CoroutineScope) {
    // One request serves both branches: navArgs for the funds overlay, or shown directly.
    val request = handler.loadingVisibilityController.create(RegistryChange.ItemAddedToCart(item), null)
    // Items with unredeemed funds first show an overlay with the redeemable amount.
    if (item.hasUnredeemedFunds) {
      handler.buyItemsStore.goTo(
        destination = UnredeemedFundsOverlay(
          redeemableAmount = item.unredeemedFundsAmount,
          navArgs = request,
        )
      )
    } else {
      handler.refreshRegistryUseCase.host.show(request)
    }
  }
}
