/*
 * Pages one catalog item's reviews into the Paging library. load asks PartnerService for the
 * item's reviews with the fixed item id and filters, turns each one into a Review UI model, and
 * works out the keys for the pages before and after it. getRefreshKey picks the page to reload
 * around the current scroll position.
 */
package st.babyli.babylist.model.catalog

import androidx.paging.PagingSource
import androidx.paging.PagingState
import network.ApiException
import service.PartnerService
import java.io.IOException
import mapper.toCatalogItemReview
import st.babyli.babylist.model.filter.CatalogReviewFilters
import st.babyli.babylist.model.registry.CatalogItemReviewsUIModel

class ReviewPagingSource(
    private val catalogItemId: Int,
    private val filters: CatalogReviewFilters
) : PagingSource<Int, CatalogItemReviewsUIModel>() {

    companion object {
        const val REVIEW_STARTING_PAGE = 1
        const val REVIEW_COUNT_PER_PAGE = 25
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CatalogItemReviewsUIModel> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: REVIEW_STARTING_PAGE
        return try {
            val response = PartnerService.fetchProductReviews(
                catalogItemId,
                page,
                params.loadSize,
                filters
            )
            // A missing body or review list counts as an empty page, which sets nextKey to null
            // and ends paging forward.
            val reviews = response.body?.productReviews?.reviews ?: emptyList()
            val catalogItemReviews = reviews.map { it.toCatalogItemReview() }
            // Skip ahead by the number of pages covered by the requested load size
            val nextPageKey = if (catalogItemReviews.isEmpty()) null else page + (params.loadSize / REVIEW_COUNT_PER_PAGE)
            // The previous key is always page - 1 (none on page 1). For example, page 1 loaded
            // with loadSize 75 skips three pages, so the next key is 4.
            LoadResult.Page(
                catalogItemReviews.map { CatalogItemReviewsUIModel.Review(it) },
                prevKey = if (page == REVIEW_STARTING_PAGE) null else page - 1,
                nextKey = nextPageKey
            )
        } catch (e: IOException) {
            // Only IOException and ApiException become LoadResult.Error, and other exceptions
            // propagate.
            LoadResult.Error(e)
        } catch (e: ApiException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Reloads near the anchor. If the closest page has prevKey 2, the refresh key is 3, otherwise
     * it is that page's nextKey - 1. With no anchor it returns null, which restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CatalogItemReviewsUIModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
