/*
 * A bound function reference that receives a set of invalidated table ids. It copies the
 * receiver's observers under the receiver's lock, then, after unlocking, tells each observer which
 * of its tables were hit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class TableInvalidator(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Set<Int>, Any?> {
    override fun invoke(p0: Set<Int>): Any? {
        val tracker = receiver as androidx.room.c
        val lock = tracker.e
        lock.lock()
        val observers: List<androidx.room.f> = try {
            tracker.d.values.toList()
        } finally {
            lock.unlock()
        }
        for (observer in observers) {
            val tableIds = observer.b
            // names of the observed tables whose ids were invalidated
            val invalidated: Set<String> = if (tableIds.size != 0) {
                // With exactly one id, observer.d is returned as it stands on a hit. With several
                // ids, names come from observer.c at the indexes of matching ids; for example, ids
                // [3, 7] with p0 {7} take c[1].
                if (tableIds.size != 1) {
                    buildSet {
                        for ((index, tableId) in tableIds.withIndex()) {
                            if (p0.contains(tableId)) {
                                add(observer.c[index])
                            }
                        }
                    }
                } else if (p0.contains(tableIds[0])) {
                    observer.d
                } else {
                    emptySet()
                }
            } else {
                emptySet()
            }
            // Observers with no matching ids are not called.
            if (invalidated.isNotEmpty()) {
                observer.a.a(invalidated)
            }
        }
        return Unit
    }
}
