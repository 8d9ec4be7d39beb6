package unnamed

import st.babyli.babylist.api.model.OrdersResponse
import st.babyli.babylist.api.response.OrderResponse

interface OrdersApi {
    @yr7("/api/v3/orders")
    suspend fun fetchOrders(): Result<OrdersResponse>

    @yr7("/api/v3/orders/{uuid}")
    suspend fun refreshOrder(@hbc("uuid") uuid: String): Result<OrderResponse>

    /**
     * Uses the same path and uuid parameter as refreshOrder, but under vq4 rather than yr7.
     */
    @vq4("/api/v3/orders/{uuid}")
    suspend fun fetchOrder(@hbc("uuid") uuid: String): Result<OrderResponse>
}
