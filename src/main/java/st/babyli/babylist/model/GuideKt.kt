/*
 * Turns a Guide into a LinkFeedItem of type Guide with default tracking.
 */
@file:JvmName("GuideKt")

package st.babyli.babylist.model

import st.babyli.babylist.model.feed.FeedItemTracking
import st.babyli.babylist.model.feed.FeedItemType
import st.babyli.babylist.model.feed.LinkFeedItem

/**
 * Each nullable guide field becomes an empty string, so a guide with no postUrl yields a blank
 * linkUrl rather than null.
 */
fun Guide.toLinkFeedItem() = LinkFeedItem(
    id = id,
    type = FeedItemType.Guide,
    tracking = FeedItemTracking(),
    title = title.orEmpty(),
    teaser = teaser.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    linkUrl = postUrl.orEmpty(),
    ctaText = ctaText.orEmpty()
)
