/*
 * Retrofit GET endpoint that returns a registry's insert card orders as a Result, with the
 * registry id filled into the path.
 */
package unnamed

import st.babyli.babylist.api.response.InsertCardsOrdersResponse
import retrofit2.http.Path
import retrofit2.http.GET

interface InsertCardOrdersApi {
    @GET("api/v3/registries/{registryId}/insert_card_orders")
    suspend fun insertCardOrders(@Path("registryId") registryId: Int): Result<InsertCardsOrdersResponse>
}
