/*
 * Loads the next page of 25 reviews and merges it into the repository's cached list. Without
 * cached reviews it fails before starting a load. After startLoading, fetched reviews are
 * appended, deduplicated by id and passed to updateReviews with a flag telling whether more
 * remain. Errors are logged and passed to onLoadError.
 */
package unnamed

import st.babyli.babylist.api.response.ProductsReviewsResponse
import st.babyli.babylist.model.catalog.CatalogItemReview
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.repository.ProductReviewsRepository
import timber.log.Timber

class LoadMoreReviewsCoroutine(private val repository: ProductReviewsRepository) {
    suspend fun load(): Result<List<CatalogItemReview>> {
        val currentList = repository.reviewsResult().getValueOrNull()
            ?: return Result.failure(IllegalStateException("No cached data available"))

        repository.startLoading()

        val nextPage = repository.currentPage.value + 1

        return repository.fetchReviews(
            nextPage,
            25,
            repository.sortRating
        ).mapCatching<List<CatalogItemReview>, ProductsReviewsResponse> { response ->
            val reviews = (response.productReviews?.reviews ?: emptyList()).map(ReviewMapper::toCatalogItemReview)
            val combinedReviews = currentList + reviews
            // Ensure no duplicates
            val seenIds = HashSet<Int>(combinedReviews.size)
            // Keeps the first occurrence of each id, so cached entries win over refetched ones and
            // the original order is kept.
            val uniqueReviews = ArrayList<CatalogItemReview>(combinedReviews.size)
            for (review in combinedReviews) {
                if (seenIds.add(review.id)) {
                    uniqueReviews.add(review)
                }
            }
            val productReviews = response.productReviews
            val hasMore = if (productReviews != null) {
                // For page 2 with totalCount 60, 50 < 60 gives true. With totalCount 50 it gives
                // false.
                nextPage * 25 < productReviews.totalCount.orZero()
            } else {
                false
            }

            // When no more remain, currentPage stays on the previous page.
            if (hasMore) {
                repository.currentPage.value = nextPage
            }

            repository.updateReviews(uniqueReviews, hasMore)
            uniqueReviews
        }.onFailure { error ->
            Timber.e(error)
            repository.onLoadError(error)
        }
    }
}
