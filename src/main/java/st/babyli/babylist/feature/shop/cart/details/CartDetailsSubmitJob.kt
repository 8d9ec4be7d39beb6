/*
 * Runs one back-in-stock email subscription for a product through the presenter's coordinator and
 * reports the outcome: a confirmation toast effect on success, or the error through the
 * presenter's error reporter.
 */
package st.babyli.babylist.feature.shop.cart.details

import androidx.compose.runtime.MutableState
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen.Action
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen.Effect

class CartDetailsSubmitJob(
  private val presenter: CartDetailsPresenter,
  private val event: Action.SubscribeToBackInStockEmails,
  private val loadingState: MutableState<Boolean>,
) {
  suspend fun submit() {
    presenter.coordinator
      .subscribeAvailability(event.productId)
      .onSuccess {
        // The loading flag is cleared in both outcome branches, here before the toast is emitted,
        // so neither result leaves the busy state on.
        loadingState.value = false
        presenter.events.emit(
          Effect.ShowToast(
            presenter.resources.getString(R.string.shopping_cart_details_product_oos_toast),
          ),
        )
      }
      .onFailure { cause ->
        loadingState.value = false
        presenter.errorReporter.showThrowable(cause)
      }
  }
}
