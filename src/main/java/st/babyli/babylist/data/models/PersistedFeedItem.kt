/*
 * A Room row in the registryFeed table that holds one feed response, keyed by a string id, with
 * session and position numbers.
 */
package st.babyli.babylist.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import st.babyli.babylist.network.responses.FeedItemResponse

@Entity(tableName = "registryFeed")
data class PersistedFeedItem(
    @PrimaryKey var id: String = "",
    var sessionId: Int = 0,
    var position: Int = 0,
    var feedItemResponse: FeedItemResponse? = null
)
