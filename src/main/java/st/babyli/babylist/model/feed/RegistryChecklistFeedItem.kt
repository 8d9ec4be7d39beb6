/*
 * Feature feed item for the registry checklist, carrying only the shared feed fields.
 */
package st.babyli.babylist.model.feed

data class RegistryChecklistFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val ctaText: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType
) : FeatureFeedItem
