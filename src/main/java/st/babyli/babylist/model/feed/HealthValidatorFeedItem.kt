/*
 * Has the same fields as HbbFeedItem but is a separate class, so equal values still compare
 * unequal across the two.
 */
package st.babyli.babylist.model.feed

data class HealthValidatorFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val ctaText: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType
) : FeatureFeedItem
