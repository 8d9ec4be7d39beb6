/*
 * Tells the user that an item went into the cart, using one "in cart" snackbar titled with the
 * item's title. An item with unredeemed funds dispatches an UnredeemedFundsOverlay dialog event
 * that carries the snackbar along with the funds amount. Any other item shows the snackbar at once
 * on the handler's shared snackbar host.
 */
package st.babyli.babylist.feature.registry.offers

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.AnnotatedString
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegItem
import unnamed.BLSnackbarVisuals
import unnamed.UnredeemedFundsOverlay

class ItemRedemptionFlow(
  private val handler: RegistryOffersOverlayHandler,
  private val item: RegItem,
) {
  suspend fun run(scope: CoroutineScope) {
    // One snackbar serves both branches: carried by the funds overlay, or shown directly.
    val request = BLSnackbarVisuals(AnnotatedString(handler.strings.getString(R.string.in_cart)), title = item.title)
    if (item.hasUnredeemedFunds) {
      handler.buyItemsStore.dispatchDialogEvent(
        UnredeemedFundsOverlay(
          unredeemedFunds = item.unredeemedFundsAmount,
          snackbarVisuals = request,
        )
      )
    } else {
      // showSnackbar suspends until the snackbar is dismissed, so run only returns after that.
      handler.refreshRegistryUseCase.snackbarHostState.showSnackbar(request)
    }
  }
}
