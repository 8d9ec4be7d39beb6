/*
 * Posts a checkout for the given cart items and mirrors the outcome into the loader's shared
 * state. The state first becomes Loading, keeping any previous value. It then becomes Success with
 * the mapped checkout, or Failure with the error and that previous value. The same Result is also
 * returned to the caller.
 */
package unnamed

import kotlinx.coroutines.flow.update
import st.babyli.babylist.api.request.CheckoutRequest
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.checkout.Checkout
import st.babyli.babylist.model.getValueOrNull
import timber.log.Timber

class CartCheckoutCoroutine(
    private val viewModel: ItemLoader,
    private val items: List<BabylistCartItem>,
    private val includeGift: Boolean,
    private val expressShipping: Boolean
) {

    suspend fun run(): Result<Checkout> {
        viewModel.state.update {
            DataResult.Loading(
                it.getValueOrNull()
            )
        }
        // Only the item ids are sent; quantities and other item fields stay out of the request.
        val postedCheckoutItems = items.map { it.id }
        val checkoutRequest =
            CheckoutRequest(
                postedCheckoutItems,
                includeGift,
                expressShipping,
                viewModel.analytics.anonymousId()
            )

        val checkoutResponse = viewModel.repository.postCheckout(checkoutRequest)
        // A null response body is thrown as IllegalArgumentException, and mapCatching turns it
        // into a failure, as it does any exception from CheckoutMapper.
        val result = checkoutResponse.mapCatching { response ->
            response?.let {
                CheckoutMapper.toCheckout(it)
            } ?: throw IllegalArgumentException("no data when fetching checkout")
        }
        result.onSuccess { checkout ->  viewModel.state.update { DataResult.Success(checkout) } }
        result.onFailure { error ->
            Timber.e(error)
            // Failure keeps the last known value, so earlier data is not dropped when the checkout
            // fails.
            viewModel.state.update {
                DataResult.Failure(
                    error,
                    it.getValueOrNull()
                )
            }
        }
        return result
    }
}
