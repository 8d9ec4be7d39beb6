package st.babyli.babylist.api.response

import S9.b_2

import st.babyli.babylist.api.model.ApiReservation

/**
 * Represents a response from creating a reservation.
 */
data class CreateReservationResponse(
    // A reservation that was just created, if any
    @b_2("reservation")
    val reservation: ApiReservation? = null
)
