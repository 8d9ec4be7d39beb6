/*
 * Groups one RegItem with the list of its Reservation records.
 */
package st.babyli.babylist.model.registry

data class RegItemWithReservations(
    val regItem: RegItem,
    val reservations: List<Reservation>
)
