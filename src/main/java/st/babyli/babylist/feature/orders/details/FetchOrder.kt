/*
 * Loads the screen's order, storing a success in the presenter's order state and passing a failure
 * to the navigator, with the loading flag raised meanwhile.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.MutableState

class FetchOrder(
    private val presenter: OrderDetailsPresenter,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        loadingState.value = true
        val result = presenter.analytics.loadOrder(presenter.screen.orderId)
        result.onSuccess { presenter.orderState.value = it }
        result.onFailure { presenter.navigator.handleError(it) }
        loadingState.value = false
    }
}
