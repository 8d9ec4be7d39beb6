/*
 * Caches one product review summary, keyed by summaryId, and exposes its load status as a
 * read-only state flow. getSummary waits on an in-flight load or returns a cached value for the
 * same id; any other request goes to fetchSummary, which delegates to ProductReviewSummaryFetch
 * and passes it the repository itself.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.response.ProductReviewSummaryResponse
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull

class ReviewSummaryRepository(val api: ProductReviewApi) {

    internal val _state = MutableStateFlow<DataResult<ProductReviewSummaryResponse>>(DataResult.Inactive)
    val state = _state.asStateFlow()

    internal val summaryId = MutableStateFlow<Int?>(null)

    suspend fun getSummary(id: Int): Result<ProductReviewSummaryResponse> {
        val summary: ProductReviewSummaryResponse? = _state.value.getValueOrNull()
        val sId = summaryId.value
        return when {
            // While summaryId is null neither branch matches, so every request falls through to
            // fetchSummary.
            _state.value is DataResult.Loading && sId != null && sId == id -> {
                _state.awaitResult()
            }

            summary != null && sId != null && sId == id -> {
               Result.success(summary)
            }

            else -> fetchSummary(id)
        }
    }

    /**
     * NonCancellable lets the fetch run to completion even when the calling coroutine is
     * cancelled.
     */
    suspend fun fetchSummary(id: Int): Result<ProductReviewSummaryResponse> = withContext(
        NonCancellable
    ) {
        ProductReviewSummaryFetch(this@ReviewSummaryRepository, id).fetch()
    }

}
