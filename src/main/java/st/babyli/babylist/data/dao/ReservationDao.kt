/*
 * Room access to reservations, some reads pairing each reservation with its registry item. The
 * queries that neither suspend nor return LiveData block the caller, so they must stay off the
 * main thread.
 */
package st.babyli.babylist.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.data.models.ReservationWithRegItem

@Dao
interface ReservationDao {
    @Query("SELECT * FROM reservations")
    fun getAllReservationsWithRegItems(): List<ReservationWithRegItem?>?

    @Query("SELECT * FROM reservations WHERE regItemId = :regItemId")
    fun getReservationsForRegItem(regItemId: Int): List<Reservation?>?

    @Query("SELECT * FROM reservations")
    fun getReservationsWithRegItems(): LiveData<List<ReservationWithRegItem?>?>

    /**
     * Returns null when no reservation has that id.
     */
    @Query("SELECT * FROM reservations WHERE id = :reservationId")
    fun getReservationWithRegItem(reservationId: Int): ReservationWithRegItem?

    @Query("SELECT * FROM reservations WHERE id = :reservationId")
    fun getReservation(reservationId: Int): Reservation?

    @Insert
    suspend fun insertReservation(reservation: Reservation?)

    /**
     * Uses the default ABORT strategy, and Room runs the list insert in one transaction, so one
     * existing id fails the whole batch.
     */
    @Insert
    suspend fun insertReservations(reservations: List<Reservation?>?)

    @Update
    suspend fun updateReservation(reservation: Reservation?)

    @Delete
    suspend fun deleteReservation(reservation: Reservation?)

    @Query("SELECT * FROM reservations")
    fun getAllReservations(): List<Reservation?>?

    @Query("DELETE FROM reservations")
    suspend fun deleteAllReservations()

    /**
     * Emits the full list again after any write to the reservations table while it has an active
     * observer.
     */
    @Query("SELECT * FROM reservations")
    fun getAllReservationsLiveData(): LiveData<List<Reservation?>?>
}
