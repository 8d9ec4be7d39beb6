/*
 * Retrofit interface for a registry's reservations: paged listing, update, create and delete, each
 * a suspend call returning Result.
 */
package unnamed

import st.babyli.babylist.api.request.UpdateReservationDetails
import st.babyli.babylist.api.request.UpdateReservationRequest
import st.babyli.babylist.api.response.ReservationsResponse
import st.babyli.babylist.api.response.UpdateReservationResponse
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.DELETE
import retrofit2.http.POST

interface ReservationApi {
    /**
     * The leading slash makes this path resolve from the server root, ignoring any path in the
     * base URL, unlike the relative paths below. limit and offset default to the first 25 entries,
     * so offset 25 fetches the second page.
     */
    @GET("/api/v2/registries/{id}/reservations")
    suspend fun getReservations(
        @Path("id") registryId: Int,
        @Query("limit") limit: Int = 25,
        @Query("offset") offset: Int = 0,
    ): Result<ReservationsResponse>

    @PUT("api/v2/registry/{registryId}/reservations/{reservationId}")
    suspend fun updateReservation(
        @Path("registryId") registryId: Int,
        @Path("reservationId") reservationId: Int,
        @Body reservationDetails: UpdateReservationDetails
    ): Result<UpdateReservationResponse>

    @POST("api/v2/reservation")
    suspend fun createReservation(
            @Body reservationRequest: UpdateReservationRequest): Result<UpdateReservationResponse>

    @DELETE("api/v2/reservation/{id}")
    suspend fun deleteReservation(@Path("id") reservationId: Int): Result<Unit>

}
