/*
 * Extends FeedItem with call-to-action text and an image URL.
 */
package st.babyli.babylist.model.feed

interface ContentFeedItem : FeedItem {
    val ctaText: String
    val imageUrl: String
}
