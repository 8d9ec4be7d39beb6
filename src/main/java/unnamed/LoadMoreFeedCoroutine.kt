/*
 * Fetches the next page of the controller's feed and appends it. A null feed fails at once, and a
 * feed without more pages is returned unchanged with no request. On success the extended feed goes
 * to the controller and is returned. On failure the error is logged and reported to the
 * controller.
 */
package unnamed

import kotlinx.coroutines.launch
import st.babyli.babylist.api.request.FeedRequestParams
import st.babyli.babylist.api.response.FeedResponse
import st.babyli.babylist.model.feed.Feed
import timber.log.Timber

class LoadMoreFeedCoroutine(private val controller: FeedController) {
    suspend fun load(): Result<Feed> {
        val currentFeed = controller.currentFeed()
            ?: return Result.failure(IllegalStateException("Trying to load more items when feed is null"))

        if (!currentFeed.hasMorePages) {
            return Result.success(currentFeed)
        }

        // Pages are numbered from 1, so with 2 pages loaded this requests page 3.
        val nextPage = currentFeed.pages.size + 1
        val params = FeedRequestParams(
            nextPage,
            controller.preferences.getString("feed_session_id", null)
        )

        // Exactly 20 items means more may follow. 19 items or a null list ends paging. An
        // exception thrown in this block becomes a failure and reaches onFailure.
        return controller.feedApi.fetchFeed(params.toMap()).mapCatching<Feed, FeedResponse> { response ->
            val hasMorePages = (response.items ?: emptyList()).size == 20
            val updatedFeed = currentFeed.copy(
                pages = currentFeed.pages + FeedPageMapper.toFeedPages(response, nextPage, controller.pageConfig),
                hasMorePages = hasMorePages
            )

            controller.updateFeed(updatedFeed)
            controller.scope.launch { refreshFeed(nextPage) }
            updatedFeed
        }.onFailure { error ->
            Timber.e(error)
            controller.onLoadError(error)
        }
    }

    private suspend fun refreshFeed(page: Int) {
    }
}
