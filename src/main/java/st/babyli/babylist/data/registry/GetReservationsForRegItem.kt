package st.babyli.babylist.data.registry

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * Awaits the deferred reservations for a registry item
 */
suspend fun getReservationsForRegItem(reservations: Ref.ObjectRef<Deferred<List<Reservation>?>>) = reservations.element.await()
