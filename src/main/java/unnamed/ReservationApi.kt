package unnamed

import st.babyli.babylist.api.request.UpdateReservationDetails
import st.babyli.babylist.api.request.UpdateReservationRequest
import st.babyli.babylist.api.response.ReservationsResponse
import st.babyli.babylist.api.response.UpdateReservationResponse

interface ReservationApi {
    /**
     * Paged request. The defaults fetch the first 25 reservations, and a larger offset fetches
     * later pages.
     */
    @ApiGet("/api/v2/registries/{id}/reservations")
    suspend fun getReservations(
        @ApiPath("id") registryId: Int,
        @ApiQuery("limit") limit: Int = 25,
        @ApiQuery("offset") offset: Int = 0,
    ): Result<ReservationsResponse>

    @ApiPut("api/v2/registry/{registryId}/reservations/{reservationId}")
    suspend fun updateReservation(
        @ApiPath("registryId") registryId: Int,
        @ApiPath("reservationId") reservationId: Int,
        @ApiBody reservationDetails: UpdateReservationDetails
    ): Result<UpdateReservationResponse>

    /**
     * Creating a reservation returns the same response type as updating one.
     */
    @ApiPost("api/v2/reservation")
    suspend fun createReservation(
            @ApiBody reservationRequest: UpdateReservationRequest): Result<UpdateReservationResponse>

    /**
     * A successful delete carries no body, only Unit.
     */
    @ApiDelete("api/v2/reservation/{id}")
    suspend fun deleteReservation(@ApiPath("id") reservationId: Int): Result<Unit>

}
