package unnamed

import kotlinx.coroutines.flow.update
import st.babyli.babylist.api.response.ProductReviewSummaryResponse
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.valueOrNull
import timber.log.Timber

/**
 * Encapsulates the logic necessary to retrieve
 * a [ProductReviewSummaryResponse] for a given product ID.
 */
internal class ProductReviewSummaryFetch(
    private val holder: ReviewSummaryRepository,
    private val productId: Int
) {
    suspend fun fetch() = with(holder) {
        // Loading keeps the previous value, if there is one, so it can still be shown while the
        // request runs.
        _state.update { DataResult.Loading(it.valueOrNull) }
        holder.api.getReviewSummary(productId)
            .onSuccess { response ->
                summaryId.value = productId
                _state.update { DataResult.Success(response) }
            }.onFailure { throwable ->
                Timber.e(throwable)
                // The product id is recorded on failure as well, so summaryId always names
                // the product the current state belongs to.
                summaryId.value = productId
                _state.update { DataResult.Failure(throwable) }
            }
    }
}
