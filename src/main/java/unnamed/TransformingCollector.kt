/*
 * Folds each value into a shared accumulator with transform, stores the result and emits it;
 * summing 1, 2, 3 from 0 emits 1, 3, 6.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector<T>(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val transform: suspend (Any?, T) -> Any?,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        accumulator.element = transform(accumulator.element, value as T)
        downstream.emit(accumulator.element)
    }
}
