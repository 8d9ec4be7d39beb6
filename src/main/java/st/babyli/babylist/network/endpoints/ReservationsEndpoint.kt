package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.models.Reservation

/**
 * Wrapper class for the server's "reservations" payload.
 * This conveys either a collection of reservation objects or a single
 * reservation returned by the server.
 *
 */
data class ReservationsEndpoint(
    val reservations: List<Reservation>?,
    val reservation: Reservation?
)
