package unnamed

import st.babyli.babylist.model.feed.FeedItemTracking
import st.babyli.babylist.model.feed.FeedItemType

/** The fields every feed item kind shares, as [FeedItemConverter.extractBaseFields] reads them from the API's item. */
data class FeedItemBase(
    val id: String,
    val title: String,
    val teaser: String,
    val tracking: FeedItemTracking,
    val type: FeedItemType,
)
