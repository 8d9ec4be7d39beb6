/*
 * Loads the first page of 25 reviews, maps them, and reports them with whether more remain. Fetch
 * or mapping failures are logged and passed to onFailure.
 */
package unnamed

import st.babyli.babylist.repository.ProductReviewsRepository
import timber.log.Timber

suspend fun ProductReviewsRepository.loadReviews(): Result<List<*>> {
    setState()

    _currentPage.value = 1

    val pageSize = 25
    return fetchPage(1, pageSize, sortRating = sortRating).mapCatching { response ->
        val reviews =
            response.productReviews?.reviews.orEmpty().map(ReviewMapper::toCatalogItemReview)

        // With totalCount 30, 25 < 30 means more pages exist. Missing productReviews gives false.
        val hasMore =
            response.productReviews?.let { 1 * pageSize < NumberUtils.toInt(it.totalCount) } ?: false
        onSuccess(reviews, hasMore)
        reviews
    }.onFailure { e ->
        Timber.e(e)
        onFailure(e)
    }
}
