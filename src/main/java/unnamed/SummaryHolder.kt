package unnamed

import st.babyli.babylist.model.catalog.ReviewSummary

class SummaryHolder(private val source: EventStateHolder) : CollectableFlow<ReviewSummary?> {
    override suspend fun collect(collector: ValueCollector<ReviewSummary?>) {
        // Each upstream result is turned into a summary, or null, before it reaches collector.
        source.collect(SummaryCollector(collector))
    }
}
