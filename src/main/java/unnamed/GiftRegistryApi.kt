package unnamed

import okhttp3.ResponseBody
import st.babyli.babylist.api.model.ApiGiftGiver
import st.babyli.babylist.api.model.ApiGiftReservation
import st.babyli.babylist.api.request.RevealSurpriseGiftsRequest
import st.babyli.babylist.api.request.UpdateGiftGiverRequest
import st.babyli.babylist.api.response.GiftGiversResponse
import st.babyli.babylist.api.response.ReturnInfoResponse

interface GiftRegistryApi {
    /**
     * Returns the raw OkHttp ResponseBody in ApiResponse rather than Result; the caller must close
     * it.
     */
    @GetEndpoint("registry/gift-tracker.csv")
    suspend fun downloadGiftTracker(): ApiResponse<ResponseBody>

    @GetEndpoint("api/v2/reservation/{id}/return_info")
    suspend fun getReservationReturnInfo(
        @Path("id") reservationId: Int,
    ): Result<ReturnInfoResponse>

    @PostEndpoint("api/v3/reservations/reveal")
    suspend fun revealSurpriseGifts(
        @ParameterAnnotation request: RevealSurpriseGiftsRequest,
    ): Result<List<ApiGiftReservation>>

    /**
     * Every query value is nullable, so each list option can be omitted on its own.
     */
    @GetEndpoint("api/v3/registries/{id}/gift_givers")
    suspend fun getGiftGivers(
        @Path("id") registryId: Int,
        @Query("query") query: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_direction") orderDirection: String?,
        @Query("cursor") cursor: String?,
        @Query("filter") filterBy: String?,
    ): Result<GiftGiversResponse>

    /**
     * The gift-giver id is a String, unlike the Int registry id.
     */
    @GetEndpoint("api/v3/registries/{registryId}/gift_givers/{giftGiverId}")
    suspend fun getGiftGiver(
        @Path("registryId") registryId: Int,
        @Path("giftGiverId") id: String,
    ): Result<ApiGiftGiver>

    @UpdateEndpoint("api/v3/registries/{registryId}/gift_givers/{giftGiverId}")
    suspend fun updateGiftGiver(
        @Path("registryId") registryId: Int,
        @Path("giftGiverId") id: String,
        @ParameterAnnotation request: UpdateGiftGiverRequest,
    ): Result<ApiGiftGiver>

    /**
     * Looks a reservation up by string token; return info uses the Int id instead.
     */
    @GetEndpoint("api/v3/reservations/{token}")
    suspend fun getReservation(
        @Path("token") reservationToken: String,
    ): Result<ApiGiftReservation>
}
