/*
 * Content feed entry that overrides ContentFeedItem properties, including imageUrl.
 */
package st.babyli.babylist.model.feed

/**
 * linkUrl is a separate string from imageUrl, and each is stored independently.
 */
data class LinkFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val ctaText: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType,
    override val imageUrl: String,
    val linkUrl: String
) : ContentFeedItem
