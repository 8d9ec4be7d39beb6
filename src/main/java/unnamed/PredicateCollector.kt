// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Passes values downstream while the predicate holds; the first rejected value stops collection by
 * throwing AbortFlowException with this collector as its owner.
 */
internal class PredicateCollector<T>
    (private val predicate: suspend (T) -> Boolean,
     private val downstream: FlowCollector<T>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The predicate runs before each emit, so a rejected value is never sent downstream.
        if (predicate(value)) {
            downstream.emit(value)
        } else throw AbortFlowException(this)
    }
}
