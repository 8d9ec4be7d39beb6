/*
 * Implements FeedItem without a ctaText override, and adds embedCode and url strings beside id,
 * title, teaser, tracking and type.
 */
package st.babyli.babylist.model.feed

data class InstagramFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType,
    val embedCode: String,
    val url: String
) : FeedItem
