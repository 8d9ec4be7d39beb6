/*
 * Exposes two LiveData streams from the reservation DAO: one of plain reservations and one pairing
 * each reservation with its registry item.
 */
package st.babyli.babylist.data.databases

import androidx.lifecycle.LiveData
import st.babyli.babylist.data.dao.ReservationDao
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.data.models.ReservationWithRegItem

class ReservationRepository(private val reservationDao: ReservationDao) {
    val allReservations: LiveData<List<Reservation?>?> =
        reservationDao.getAllReservationsLiveData()
    val reservationsWithRegItems: LiveData<List<ReservationWithRegItem?>?> =
        reservationDao.getReservationsWithRegItems()
}
