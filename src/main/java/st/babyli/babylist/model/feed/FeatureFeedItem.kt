/*
 * Extends FeedItem with a call-to-action text only.
 */
package st.babyli.babylist.model.feed

interface FeatureFeedItem : FeedItem {

    val ctaText: String
}
