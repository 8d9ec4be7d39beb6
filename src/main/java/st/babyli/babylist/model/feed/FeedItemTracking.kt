/*
 * Optional tracking values for a feed item, all null by default.
 */
package st.babyli.babylist.model.feed

data class FeedItemTracking(
    val feedItemSession: Int? = null,
    val itemSession: Int? = null,
    val productRecommenderModelVersion: String? = null
)
