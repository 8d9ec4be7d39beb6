/*
 * Room DAO for a capped history of viewed items. Reads return at most the 24 newest items by
 * timestamp. Writes replace an item and then delete any rows that fall outside those 24.
 */
package st.babyli.babylist.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import st.babyli.babylist.model.RecentlyViewedItem
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentlyViewedItemsDao {
    @Query(
        "SELECT * FROM recently_viewed_items ORDER BY timestamp DESC LIMIT 24"
    )
    fun dataFlow(): Flow<List<RecentlyViewedItem>>

    @Query("SELECT * FROM recently_viewed_items ORDER BY timestamp DESC LIMIT 24")
    suspend fun get(): List<RecentlyViewedItem>

    /**
     * REPLACE makes viewing the same item again overwrite its row, which updates its timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun _upsert(item: RecentlyViewedItem)

    // Stores the item, then drops entries beyond the most recent ones.
    suspend fun upsert(item: RecentlyViewedItem) {
        _upsert(item)
        // Trimming must run after the insert. With 24 stored items, adding a 25th removes the one
        // with the lowest timestamp.
        _trim()
    }

    @Query("DELETE FROM recently_viewed_items WHERE id NOT IN (SELECT id FROM recently_viewed_items ORDER BY timestamp DESC LIMIT 24)")
    suspend fun _trim()

    @Query("DELETE FROM recently_viewed_items")
    suspend fun deleteAll()
}
