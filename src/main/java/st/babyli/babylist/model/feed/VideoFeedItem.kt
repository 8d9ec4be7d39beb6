/*
 * Content feed item for a video that adds a videoId, from which a watch URL is built once when the
 * item is created.
 */
package st.babyli.babylist.model.feed

data class VideoFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val ctaText: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType,
    override val imageUrl: String,
    val videoId: String
) : ContentFeedItem {

    val videoUrl: String = "https://youtube.com/watch?v=${videoId}"
}
