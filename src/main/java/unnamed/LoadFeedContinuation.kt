/*
 * Loads the first feed page and builds a Feed from it, storing the feed through setFeed. Loading
 * is shown first, and any failure in fetching or mapping is logged and passed to showError.
 */
package unnamed

import java.time.Clock
import st.babyli.babylist.model.feed.Feed
import timber.log.Timber

suspend fun FeedController.loadFeed(): Result<Feed> {
    showLoading()

    return fetchFeed().mapCatching { firstPage ->
        val sessionNumber = NumberUtils.toInt(firstPage.sessionNumber)
        val feedPages = listOf(
            FeedItemConverter.toFeedPage(firstPage, 1, feedContext)
        )

        // Use the server's expiry when it parses, else the current time
        val expiresAt = firstPage.expiresAt?.let {
            runCatching { SerializableInstant.parse(it) }.getOrNull()
        } ?: SerializableInstant(Clock.systemUTC().instant())

        // The first page alone is stored, with more pages always assumed.
        val feed = Feed(
            sessionId = sessionNumber,
            pages = feedPages,
            hasMorePages = true,
            expiresAt = expiresAt
        )

        setFeed(feed)

        feed
    }.onFailure { e ->
        Timber.e(e)
        showError(e)
    }
}
