/*
 * Counts emissions in a shared IntRef; once the count reaches 1, values go through emitFinal with
 * key instead of downstream.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ThrottledCollector<T>(
    val emitCount: Ref.IntRef,
    val downstream: ValueCollector<T>,
    val key: Any?
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        val i = ++emitCount.element
        if (i >= 1) {
            emitFinal(downstream, value, key)
        } else {
            downstream.emit(value)
        }
    }
}
