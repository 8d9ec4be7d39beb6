package st.babyli.babylist.data.models

/**
 * Pairs a RegItem with its reservations.
 */
data class RegItemWithReservations(
    val regItem: RegItem,

    val reservations: List<Reservation>
)
