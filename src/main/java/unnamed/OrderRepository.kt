/*
 * Loads and caches orders through CachedRepository and offers single-order calls against the
 * orders API. fetch maps the response into orders, treating a missing list as empty and dropping
 * entries whose toOrder returns null. The per-order calls log any failure and return the Result
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.Order
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class OrderRepository(
    private val api: OrdersApi,
    coroutineScope: CoroutineDispatcher
) : CachedRepository<List<Order>>(coroutineScope) {
    val orders = state

    override suspend fun fetch(): Result<List<Order>> {
        // Runs in NonCancellable, so the fetch is not cancelled when the calling coroutine is.
        return withContext(NonCancellable) {
            api.fetchOrders().mapCatching { response -> response.orders.orEmpty().mapNotNull { it.toOrder() } }
        }
    }

    suspend fun cancelOrder(orderId: String): Result<Unit> {
        // The empty mapCatching block discards the response body and yields Unit on success.
        val result = api.fetchOrder(orderId).mapCatching { }
        result.onFailure { Timber.e(it) }
        return result
    }

    suspend fun loadOrder(orderId: String): Result<Order> {
        val result = api.refreshOrder(orderId).mapCatching {
            // An order missing from the response becomes a failed Result rather than a null.
            it.order?.toOrder() ?: throw IllegalArgumentException("Required value was null.")
        }
        result.onFailure { Timber.e(it) }
        return result
    }
}
