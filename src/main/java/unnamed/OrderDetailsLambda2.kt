package unnamed

import st.babyli.babylist.feature.orders.details.OrderDetailsPresenter

/**
 * Coroutine body that calls refresh on the order details presenter's analytics.
 */
class OrderDetailsLambda2(private val details: OrderDetailsPresenter) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the only work is the analytics refresh call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        details.analytics.refresh()
    }
}
