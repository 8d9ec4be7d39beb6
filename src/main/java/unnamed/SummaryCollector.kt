/*
 * Adapts a collector of review summaries to receive API results, mapping each response's summary
 * through ReviewMapper and emitting null when the value or summary is absent.
 */
package unnamed

import st.babyli.babylist.api.response.ProductReviewSummaryResponse
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.catalog.ReviewSummary

class SummaryCollector(private val collector: ValueCollector<ReviewSummary?>) : ValueCollector<DataResult<ProductReviewSummaryResponse>> {
    override suspend fun emit(value: DataResult<ProductReviewSummaryResponse>) {
        collector.emit(value.valueOrNull?.summary?.let(ReviewMapper::toReviewSummary))
    }
}
