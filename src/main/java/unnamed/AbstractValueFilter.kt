package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Defines the logic for a filter whose acceptance/rejection depends on a value stored within a store.
 *
 * @property[source] The store that stores the value that will be matched against.
 */
abstract class AbstractValueFilter<T>(private val source: NotifyingStore<T>) : FlowFilter {

    /**
     * isAllowed runs first, so the stored value is loaded only for allowed subjects.
     */
    override fun accept(subject: FilterSubject): Boolean = isAllowed(subject) && matches(source.loadValue())

    override fun asFlow(spec: FilterSpec): Flow<T> = flow {
        emit(source.load().first { it != null && matches(it) })
    }

    abstract fun maxCount(): Int

    /**
     * Determines if the current state matches the conditions of the filter.
     *
     * @param[value] The value to match.
     * @return `true` if the filter's values matches the accepted state, or `false` if not.
     */
    abstract fun matches(value: T): Boolean
}
