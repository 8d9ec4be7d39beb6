/*
 * Builds a Feed.Page from a feed response, keeping its session number and mapped items along with
 * the page number the caller supplies.
 */
@file:JvmName("FeedKt")

package st.babyli.babylist.model.feed

import st.babyli.babylist.api.response.FeedResponse
import st.babyli.babylist.api.response.toFeedItems

fun FeedResponse.toPage(pageNumber: Int): Feed.Page {
    return Feed.Page(
        this.sessionNumber,
        this.items.toFeedItems(),
        pageNumber
    )
}
