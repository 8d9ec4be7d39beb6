/*
 * Suspends until the deferred lookup in the shared reference completes and returns its item list,
 * which may be null.
 */
package st.babyli.babylist.data.registry

import kotlinx.coroutines.Deferred
import st.babyli.babylist.data.models.RegItem
import kotlin.jvm.internal.Ref

internal class GetItemsByProductIdAwaiter(
    private val deferredItems: Ref.ObjectRef<Deferred<List<RegItem>?>>
) {
    suspend operator fun invoke(): List<RegItem>? {
        // element is read only on invocation, so it may be assigned later.
        return deferredItems.element.await()
    }
}
