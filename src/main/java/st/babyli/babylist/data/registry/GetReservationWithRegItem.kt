package st.babyli.babylist.data.registry

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * Awaits the deferred reservation for a registry item
 */
suspend fun getReservationWithRegItem(reservation: Ref.ObjectRef<Deferred<Reservation?>>) = reservation.element.await()
