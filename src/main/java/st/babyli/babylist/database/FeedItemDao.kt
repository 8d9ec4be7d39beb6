/*
 * Room DAO for cached feed items, which are grouped by an integer sessionId and ordered within the
 * feed by position. Inserts replace any existing row with the same id. Reads can return one
 * session's items, the distinct session ids from highest to lowest, the session of a single item,
 * or a Flow that emits all items whenever the table changes.
 */
package st.babyli.babylist.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import st.babyli.babylist.model.registry.PersistedFeedItem
import kotlinx.coroutines.flow.Flow

@Dao
interface FeedItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(persistedFeedItems: List<PersistedFeedItem>)

    @Update
    fun update(items: List<PersistedFeedItem>)

    @Delete
    fun delete(items: List<PersistedFeedItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(persistedFeedItem: PersistedFeedItem)

    @Update
    fun update(item: PersistedFeedItem)

    @Delete
    fun delete(item: PersistedFeedItem)

    @Query("select * from persisted_feed_items where sessionId = :sessionId order by position ASC")
    fun getFeedItemsBySessionId(sessionId: Int): List<PersistedFeedItem>

    /**
     * Returns null when no row has the given id.
     */
    @Query("select sessionId from persisted_feed_items where id == :feedItemId")
    fun getFeedSessionIdForFeedItem(feedItemId: String): Int?

    @Query("select distinct sessionId from persisted_feed_items order by sessionId DESC")
    fun getFeedSessionIds(): List<Int>

    @Query("select * from persisted_feed_items order by position ASC")
    fun getFeedItemsFlow(): Flow<List<PersistedFeedItem>>

    @Query("DELETE FROM persisted_feed_items")
    suspend fun deleteAll()
}
