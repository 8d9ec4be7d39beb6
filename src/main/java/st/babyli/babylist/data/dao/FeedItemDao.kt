/*
 * Stores feed items grouped by a session number and ordered by position. Only the bulk delete
 * suspends, so under Room's default rules callers must run every other method off the main thread.
 */
package st.babyli.babylist.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import st.babyli.babylist.data.models.PersistedFeedItem

@Dao
interface FeedItemDao {
    /**
     * With REPLACE, inserting an item whose id already exists deletes the old row and writes the
     * new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFeedItem(persistedFeedItem: PersistedFeedItem?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFeedItems(persistedFeedItems: List<PersistedFeedItem?>?)

    /**
     * Rows are matched by primary key, and items with no matching row are left out without error.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFeedItem(item: PersistedFeedItem?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFeedItems(items: List<PersistedFeedItem?>?)

    @Delete
    fun deleteFeedItem(item: PersistedFeedItem?)

    @Delete
    fun deleteFeedItems(items: List<PersistedFeedItem?>?)

    @Query("SELECT DISTINCT 'sessionId' from persisted_feed_items LIMIT 3")
    fun getFeedSessionIds(): List<Int?>?

    @Query("SELECT * from persisted_feed_items WHERE sessionId == :sessionId ORDER BY position ASC")
    fun getFeedItemsBySessionId(sessionId: Int): List<PersistedFeedItem?>?

    @Query("SELECT sessionId from persisted_feed_items where id == :feedItemId LIMIT 1")
    fun getFeedSessionIdForFeedItem(feedItemId: String?): Int?

    @Query("DELETE FROM persisted_feed_items")
    suspend fun deleteAllFeedItems()
}
