package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.Order

class OrderRepository(
    private val api: OrdersApi,
    coroutineScope: BrandCoroutineScope
) : CachedRepository<List<Order>>(coroutineScope) {
    val orders = state

    override suspend fun fetch(): Result<List<Order>> {
        // Runs in NonCancellableJob, so the fetch is not cancelled when the calling coroutine is.
        return withContext(NonCancellableJob) {
            api.fetchOrders().mapCatching { response -> response.orders.orEmpty().mapNotNull { it.toOrder() } }
        }
    }

    suspend fun cancelOrder(orderId: String): Result<Unit> {
        // Any success body is mapped to Unit, so only a failure carries information.
        val result = api.fetchOrder(orderId).mapCatching { }
        result.onFailure { Logger.e(it) }
        return result
    }

    suspend fun loadOrder(orderId: String): Result<Order> {
        val result = api.refreshOrder(orderId).mapCatching {
            // An order response without an order becomes a failed Result.
            it.order?.toOrder() ?: throw IllegalArgumentException("Required value was null.")
        }
        result.onFailure { Logger.e(it) }
        return result
    }
}
