package unnamed

import java.time.Clock
import kotlinx.coroutines.launch
import st.babyli.babylist.model.feed.Feed

suspend fun FeedController.loadFeed(): Result<Feed> {
    // The loading state is shown before the request starts.
    showLoading()

    // Exceptions thrown while mapping the page also become failures and reach onFailure.
    return fetchFeed().mapCatching { firstPage ->
        val sessionNumber = NumberUtils.toInt(firstPage.sessionNumber)
        val feedPages = listOf(
            FeedItemConverter.toFeedPage(firstPage, 1, feedContext)
        )

        // Use the server's expiry when it parses, else the current time
        val expiresAt = firstPage.expiresAt?.let {
            InstantUtils.parseInstant(Timestamp.Companion, it)
        } ?: Timestamp(Clock.systemUTC().instant())

        val feed = Feed(
            sessionNumber = sessionNumber,
            pages = feedPages,
            canLoadMore = true,
            expiresAt = expiresAt
        )

        // The feed is set before the response handler is launched.
        setFeed(feed)

        // The handler runs in scope, so this function returns without waiting for it.
        scope.launch {
            onFeedResponse(firstPage)
        }

        feed
    }.onFailure { e ->
        ErrorLogger.e(e)
        showError(e)
    }
}
