/*
 * Flow of review summaries taken from a StateFlow of results, wrapping each downstream collector
 * in a SummaryCollector.
 */
package unnamed

import st.babyli.babylist.model.catalog.ReviewSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class SummaryHolder(private val source: StateFlow) : Flow<ReviewSummary?> {
    override suspend fun collect(collector: ValueCollector<ReviewSummary?>) {
        source.collect(SummaryCollector(collector))
    }
}
