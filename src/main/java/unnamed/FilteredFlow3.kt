/*
 * Maps each value from the upstream role flow to a Boolean, emitting true only for
 * Role.SGD_BABYMAKER and false for any other role or null, one output per input.
 */
package unnamed

import st.babyli.babylist.model.registry.Role
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class FilteredFlow3(val upstream: StateFlow) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.roleFlow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val shouldGuide = when (value as Role?) {
                    Role.SGD_BABYMAKER -> true
                    else -> false
                }
                return collector.emit(shouldGuide)
            }
        })
    }
}
