/*
 * Single-method callback handed the Reservation that was deleted.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.registry.Reservation

interface OnReservationDeletedListener {
    fun onReservationDeleted(reservation: Reservation)
}
