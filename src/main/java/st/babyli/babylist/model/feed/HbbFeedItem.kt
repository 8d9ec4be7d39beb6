/*
 * Holds a feature feed entry by overriding six FeatureFeedItem properties, with data-class
 * equality, hashing and copy.
 */
package st.babyli.babylist.model.feed

data class HbbFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val ctaText: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType
) : FeatureFeedItem
