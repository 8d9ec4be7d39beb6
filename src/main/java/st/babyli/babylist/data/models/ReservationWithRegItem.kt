package st.babyli.babylist.data.models

/**
 * Pairs a Reservation with the RegItem it refers to, if any.
 */

internal data class ReservationWithRegItem(

    val reservation: Reservation,

    val regItem: RegItem?
)
