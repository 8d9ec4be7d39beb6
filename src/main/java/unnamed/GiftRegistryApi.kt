/*
 * Retrofit service for gift-registry endpoints: downloading the gift tracker CSV, fetching
 * reservation return info, looking up and revealing reservations, and listing, fetching and
 * updating gift givers. Every method suspends, and all of them except the CSV download wrap their
 * parsed body in Result.
 */
package unnamed

import okhttp3.ResponseBody
import st.babyli.babylist.api.model.ApiGiftGiver
import st.babyli.babylist.api.model.ApiGiftReservation
import st.babyli.babylist.api.request.RevealSurpriseGiftsRequest
import st.babyli.babylist.api.request.UpdateGiftGiverRequest
import st.babyli.babylist.api.response.GiftGiversResponse
import st.babyli.babylist.api.response.ReturnInfoResponse
import retrofit2.http.PUT
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

interface GiftRegistryApi {
    /**
     * Returns the raw OkHttp ResponseBody in Response rather than Result; the caller must close
     * it.
     */
    @GET("registry/gift-tracker.csv")
    suspend fun downloadGiftTracker(): Response<ResponseBody>

    @GET("api/v2/reservation/{id}/return_info")
    suspend fun getReservationReturnInfo(
        @Path("id") reservationId: Int,
    ): Result<ReturnInfoResponse>

    @POST("api/v3/reservations/reveal")
    suspend fun revealSurpriseGifts(
        @Body request: RevealSurpriseGiftsRequest,
    ): Result<List<ApiGiftReservation>>

    /**
     * Retrofit drops any query parameter passed as null, so all five filters are optional and a
     * first request can be sent with no cursor.
     */
    @GET("api/v3/registries/{id}/gift_givers")
    suspend fun getGiftGivers(
        @Path("id") registryId: Int,
        @Query("query") query: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_direction") orderDirection: String?,
        @Query("cursor") cursor: String?,
        @Query("filter") filterBy: String?,
    ): Result<GiftGiversResponse>

    /**
     * registryId is an Int and the giver id a String; both are substituted into path segments,
     * which Retrofit URL-encodes by default.
     */
    @GET("api/v3/registries/{registryId}/gift_givers/{giftGiverId}")
    suspend fun getGiftGiver(
        @Path("registryId") registryId: Int,
        @Path("giftGiverId") id: String,
    ): Result<ApiGiftGiver>

    /**
     * Uses the same URL as getGiftGiver; the request is serialized as the PUT body and the
     * response is parsed into an ApiGiftGiver.
     */
    @PUT("api/v3/registries/{registryId}/gift_givers/{giftGiverId}")
    suspend fun updateGiftGiver(
        @Path("registryId") registryId: Int,
        @Path("giftGiverId") id: String,
        @Body request: UpdateGiftGiverRequest,
    ): Result<ApiGiftGiver>

    /**
     * Keyed by a String token, unlike the Int id that getReservationReturnInfo takes.
     */
    @GET("api/v3/reservations/{token}")
    suspend fun getReservation(
        @Path("token") reservationToken: String,
    ): Result<ApiGiftReservation>
}
