/*
 * Retrofit endpoints for orders: a GET that lists them, a GET by uuid, and a DELETE by uuid, with
 * each suspend call returning a Result wrapper.
 */
package unnamed

import st.babyli.babylist.api.model.OrdersResponse
import st.babyli.babylist.api.response.OrderResponse
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.GET

interface OrdersApi {
    @GET("/api/v3/orders")
    suspend fun fetchOrders(): Result<OrdersResponse>

    @GET("/api/v3/orders/{uuid}")
    suspend fun refreshOrder(@Path("uuid") uuid: String): Result<OrderResponse>

    @DELETE("/api/v3/orders/{uuid}")
    suspend fun fetchOrder(@Path("uuid") uuid: String): Result<OrderResponse>
}
