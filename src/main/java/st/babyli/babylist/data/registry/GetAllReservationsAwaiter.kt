/*
 * Suspends until the deferred in the shared reference completes and returns its reservation list,
 * which may be null.
 */
package st.babyli.babylist.data.registry

import kotlinx.coroutines.Deferred
import st.babyli.babylist.data.models.Reservation
import kotlin.jvm.internal.Ref

internal class GetAllReservationsAwaiter(private val reservations: Ref.ObjectRef<Deferred<List<Reservation?>?>>) {
    suspend operator fun invoke(): List<Reservation?>? {
        // element is read only when invoked, so it may be set after construction.
        return reservations.element.await()
    }
}
