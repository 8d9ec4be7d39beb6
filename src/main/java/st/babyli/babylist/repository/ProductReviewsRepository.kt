/*
 * Pages through reviews for one product with a sort and optional rating filter, and keeps the ids
 * of upvoted reviews as a JSON set in shared preferences. loadReviews must set productId before
 * any fetch, since fetchPage fails without it. The current page number advances only when a next
 * page loads successfully.
 */
package st.babyli.babylist.repository

import timber.log.Timber

import android.content.SharedPreferences

import com.google.gson.Gson

import st.babyli.babylist.model.catalog.CatalogItemReview
import st.babyli.babylist.model.catalog.PendingReview
import st.babyli.babylist.model.catalog.ReviewSortRating
import st.babyli.babylist.utility.SharedPreferencesValueObserver

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.PagingViewModel
import unnamed.ProductReviewApi
import unnamed.ReviewMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers
import st.babyli.babylist.model.valueOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken

class ProductReviewsRepository(
    val api: ProductReviewApi,
    val prefs: SharedPreferences,
    xc: CoroutineDispatcher,
) : PagingViewModel<List<CatalogItemReview>>(xc) {

    val productId = MutableStateFlow<Int?>(null)
    /**
     * Highest page loaded so far; the first page is 1.
     */
    val currentPage = MutableStateFlow(1)
    var sortRating = ReviewSortRating()

    /**
     * Gson returns null for a missing string, so nothing stored reads as an empty set.
     */
    private val upvotedReviewsPrefObserver =
        SharedPreferencesValueObserver<Set<Int>>(prefs, "upvoted_reviews") { preferences ->
            Gson().fromJson<Set<Int>>(preferences.getString("upvoted_reviews", null), object : TypeToken<Set<Int>>() {}.type).orEmpty()
        }

    val upvotedReviews: StateFlow<Set<Int>> = upvotedReviewsPrefObserver.valueFlow

    override suspend fun loadFirstPage() {
        super.loadFirstPage()
        currentPage.value = 1
    }

    /**
     * Requests currentPage.value, not always page 1. A full page of 10 signals there may be more;
     * 7 reviews ends paging.
     */
    override suspend fun fetchFirstPage() = withContext(context + Dispatchers.IO) {
        ProductReviewsRepository.fetchPage(
            this@ProductReviewsRepository,
            currentPage.value,
            REVIEWS_PER_PAGE,
            sortRating
        ).onSuccess { onSuccess(it, it.size == REVIEWS_PER_PAGE) }.onFailure { onFailure(it) }
    }

    override suspend fun fetchNextPage() = withContext(context + Dispatchers.IO) {
        // The next page's reviews follow those shown; a full page means there may be more.
        markLoadingMore()
        ProductReviewsRepository.fetchPage(
            this@ProductReviewsRepository,
            currentPage.value + 1,
            REVIEWS_PER_PAGE,
            sortRating
        ).onSuccess {
            // Incremented only on success, so a failed load retries the same page; e.g. page 2
            // shown, page 3 fetched, then currentPage becomes 3.
            currentPage.value += 1
            onSuccess(currentState.valueOrNull.orEmpty() + it, it.size == REVIEWS_PER_PAGE)
        }.onFailure { onFailure(it) }
    }

    /** Forgets the product asked for, so the next loadReviews starts again from its first page. */
    fun clearReviews() {
        productId.value = null
        currentPage.value = 1
    }

    /**
     * Fetches any page at any size without touching currentPage or the paged state.
     */
    suspend fun reloadPage(index: Int, pageSize: Int) = withContext(context + Dispatchers.IO) {
        fetchPage(this@ProductReviewsRepository, index, pageSize, sortRating)
    }

    /**
     * Read, add, write back. A duplicate id leaves the set unchanged. Unreadable stored JSON is
     * logged and treated as empty, so the rewritten set then holds only this id.
     */
    fun addUpvotedReview(reviewId: Int) {
        val json = prefs.getString("upvoted_reviews", null)
        val upvotedReviews = runCatching {
            if (json != null) {
                Gson().fromJson<Set<Int>>(json, object : TypeToken<Set<Int>>() {}.type)
            } else {
                null
            }
        }.onFailure { err ->
            Timber.e(err, "Failed to deserialize JSON for key: upvoted_reviews")
        }.getOrNull().orEmpty()
            .toMutableSet()
        upvotedReviews.add(reviewId)
        val editor = prefs.edit()
        runCatching {
            editor.putString(
                "upvoted_reviews",
                Gson().toJson(upvotedReviews, object : TypeToken<Set<Int>>() {}.type)
            )
        }.onFailure { err ->
            Timber.e(err, "Failed to serialize JSON for key: upvoted_reviews")
        }
        // Still applied if serialization failed, in which case the editor carries no change.
        editor.apply()
    }

    suspend fun loadReviews(
        productId: Int,
        sortRating: ReviewSortRating
    ): Result<List<CatalogItemReview>> {
        // Paging resets only when the product or sort differs by equals. The same arguments keep
        // the current page.
        if (this.productId.value != productId || this.sortRating != sortRating) {
            this.productId.value = productId
            this.sortRating = sortRating
            loadFirstPage()
        }

        return fetchFirstPage()
    }

    /**
     * Calls flagReview and logs any failure at debug level, returning the Result unchanged.
     */
    suspend fun fetchReviewSummary(reviewId: Int, productID: Int) =
        api.flagReview(reviewId, productID).onFailure { err ->
            Timber.d(err)
        }

    suspend fun submitReview(
        productId: Int,
        review: PendingReview,
    ) = run {
        val request = review.toProductReviewRequest()
        api.postReview(productId, request).onFailure { err ->
            Timber.d(err)
        }
    }

    companion object {
        private const val REVIEWS_PER_PAGE = 10

        // Fetches one page of reviews for the product set via loadReviews
        private suspend fun fetchPage(
            repository: ProductReviewsRepository,
            page: Int,
            pageSize: Int,
            sortRating: ReviewSortRating
        ): Result<List<CatalogItemReview>> {
            // The inner error is caught by runCatching, so a null productId becomes a failed
            // Result and no request is made.
            val productId = runCatching {
                repository.productId.value
                    ?: return@runCatching error("Product ID must be set via loadReviews first")
            }.getOrNull() ?: return Result.failure(IllegalStateException("Product ID not set"))

            val queryParams = buildMap {
                put("page", page.toString())
                put("page_count", pageSize.toString())
                put("sort", sortRating.sort.value)
                // The rating is sent as its toInt() string and omitted when null.
                val rating = sortRating.rating
                if (rating != null) {
                    put("rating", rating.toInt().toString())
                }
            }

            // A missing reviews block maps to an empty list, which fetchFirstPage and
            // fetchNextPage then treat as the last page.
            return repository.api.getProductReviews(productId, queryParams)
                .map { response -> response.productReviews?.reviews.orEmpty().map(ReviewMapper::toCatalogItemReview) }
        }
    }
}
