package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each collected page index into [state].
 */
class PagerIndexCollector(private val state: MutableIntState) : FlowCollector<Int> {

    /**
     * Each emission overwrites the state, and readers of it recompose.
     */
    override suspend fun emit(collected: Int) {
        state.intValue = collected
    }
}
