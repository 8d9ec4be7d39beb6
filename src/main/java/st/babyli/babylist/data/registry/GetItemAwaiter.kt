/*
 * Suspends until the deferred item in the shared reference completes, then returns that item or
 * null.
 */
package st.babyli.babylist.data.registry

import kotlinx.coroutines.Deferred
import st.babyli.babylist.data.models.RegItem
import kotlin.jvm.internal.Ref

internal class GetItemAwaiter(private val deferredItem: Ref.ObjectRef<Deferred<RegItem?>>) {
    suspend operator fun invoke(): RegItem? {
        // The reference is read at call time, so the deferred may be assigned after construction.
        return deferredItem.element.await()
    }
}
