/*
 * Suspends until the deferred registry item count in the shared reference completes, returning it
 * or null.
 */
package st.babyli.babylist.data.registry

import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

internal class GetLocalRegItemCountAwaiter(private val count: Ref.ObjectRef<Deferred<Int?>>) {
    suspend operator fun invoke(): Int? {
        return count.element.await()
    }

}
