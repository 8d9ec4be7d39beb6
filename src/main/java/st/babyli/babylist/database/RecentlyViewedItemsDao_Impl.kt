/*
 * Reads and writes the recently viewed items table through Room's connection API. Both reads,
 * dataFlow and get, run the same query through readItems, so each returns at most 24 rows, newest
 * timestamp first. Writes run in a transaction through performSuspending. _upsert adds or replaces
 * one row, and _trim deletes every row outside the newest 24, so calling _trim after _upsert holds
 * the table at that cap.
 */
package st.babyli.babylist.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.model.RecentlyViewedItem

/**
 * Room implementation of RecentlyViewedItemsDao over the `recently_viewed_items` table; inserts go
 * through RecentlyViewedItemInsertAdapter (INSERT OR REPLACE).
 */
class RecentlyViewedItemsDao_Impl(private val __db: RoomDatabase) : RecentlyViewedItemsDao {

    private val __insertAdapterOfRecentlyViewedItem = RecentlyViewedItemInsertAdapter()

    /**
     * createFlow watches the named table and re-runs the query when Room sees that table change;
     * the false argument means the read runs without a transaction.
     */
    override fun dataFlow(): Flow<List<RecentlyViewedItem>> =
        createFlow(__db, false, arrayOf("recently_viewed_items")) { _connection ->
            readItems(_connection, "SELECT * FROM recently_viewed_items ORDER BY timestamp DESC LIMIT 24")
        }

    override suspend fun get(): List<RecentlyViewedItem> = performSuspending(__db, true, false) { _connection ->
        readItems(_connection, "SELECT * FROM recently_viewed_items ORDER BY timestamp DESC LIMIT 24")
    }

    override suspend fun _upsert(item: RecentlyViewedItem) = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfRecentlyViewedItem.insert(_connection, item)
    }

    /**
     * The subquery picks the ids of the 24 newest rows. With 30 rows the 6 oldest are deleted;
     * with 24 or fewer, nothing is.
     */
    override suspend fun _trim() = performSuspending(__db, false, true) { _connection ->
        execute(_connection, "DELETE FROM recently_viewed_items WHERE id NOT IN (SELECT id FROM recently_viewed_items ORDER BY timestamp DESC LIMIT 24)")
    }

    override suspend fun deleteAll() = performSuspending(__db, false, true) { _connection ->
        execute(_connection, "DELETE FROM recently_viewed_items")
    }

    companion object {
        /**
         * Every column is a number or text, so this DAO needs no type converters.
         */
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }

    /**
     * Runs a statement that returns no rows: one step executes it, and finally closes the
     * statement even if the step throws.
     */
    private fun execute(_connection: SQLiteConnection, _sql: String) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Column indexes are looked up by name once, before the loop, so the column order of SELECT *
     * doesn't matter; a missing column throws.
     */
    private fun readItems(_connection: SQLiteConnection, _sql: String): List<RecentlyViewedItem> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _result: MutableList<RecentlyViewedItem> = mutableListOf()
            // step returns false after the last row, so an empty table gives an empty list.
            while (_stmt.step()) {
                // id is read as a long and narrowed to Int. price and imageUrl are the only
                // columns checked for NULL, which they map to null.
                _result.add(
                    RecentlyViewedItem(
                        _stmt.getLong(_columnIndexOfId).toInt(),
                        _stmt.getLong(_columnIndexOfTimestamp),
                        _stmt.getText(_columnIndexOfUrl),
                        _stmt.getText(_columnIndexOfBrand),
                        _stmt.getText(_columnIndexOfName),
                        if (_stmt.isNull(_columnIndexOfPrice)) null else _stmt.getDouble(_columnIndexOfPrice),
                        if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl),
                    ),
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
