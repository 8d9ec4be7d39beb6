/*
 * Groups the pages of one feed session with an expiry time, and offers all of their items as a
 * single list.
 */
package st.babyli.babylist.model.feed

import unnamed.DateTimeHolder

data class Feed(
    val sessionId: Int,
    val pages: List<Page>,
    val hasMorePages: Boolean = true,
    val expiresAt: DateTimeHolder
) {

    data class Page(
        val feedSessionId: Int,
        val items: List<FeedItem>,
        val number: Int
    )

    // All items of all pages, in page order.
    val feedItems: List<FeedItem>

    init {
        /**
         * This runs on construction and in copy(), so copies get a freshly flattened list.
         */
        feedItems = pages.flatMap { it.items }
    }
}
