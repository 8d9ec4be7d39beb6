/*
 * The fields that every kind of feed item shares: an id, texts, tracking data and a type.
 */
package st.babyli.babylist.model.feed

interface FeedItem {

    val id: String
    val title: String
    val teaser: String
    val tracking: FeedItemTracking
    val type: FeedItemType
}
