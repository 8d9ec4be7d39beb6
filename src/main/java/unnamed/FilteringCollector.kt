/*
 * Drops values while the predicate returns true. It then forwards the first rejected value and
 * every later value without calling the predicate again.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FilteringCollector<T>(
    private val matchFound: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (matchFound.element) {
            downstream.emit(value)
        } else {
            val shouldSkip = predicate(value)
            if (shouldSkip) {
                // skip
            } else {
                // Setting the flag first makes later values bypass the predicate; with predicate
                // x<3 on 1, 5, 2, the collector forwards 5 and 2.
                matchFound.element = true
                downstream.emit(value)
            }
        }
    }
}
