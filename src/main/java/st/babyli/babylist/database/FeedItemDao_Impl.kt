/*
 * Room-style implementation of FeedItemDao that maps PersistedFeedItem objects to rows of
 * persisted_feed_items. The three adapters built in init hold the insert, delete and update SQL
 * and bind an entity's fields to its placeholders, and the write methods hand entities to them.
 * Read methods prepare their SQL, bind arguments, step through the rows and rebuild entities. The
 * apiFeedItem column goes through ApiFeedItemConverter in both directions. Blocking calls go
 * through performBlocking, deleteAll suspends, and getFeedItemsFlow re-runs its query through
 * createFlow.
 */
package st.babyli.babylist.database

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.coroutines.createFlow

import kotlin.reflect.KClass

import st.babyli.babylist.api.model.ApiFeedItem
import st.babyli.babylist.database.converter.ApiFeedItemConverter
import st.babyli.babylist.model.registry.PersistedFeedItem

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

public class FeedItemDao_Impl(
  __db: RoomDatabase,
) : FeedItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPersistedFeedItem: EntityInsertAdapter<PersistedFeedItem>

  private val __deleteAdapterOfPersistedFeedItem: EntityDeleteOrUpdateAdapter<PersistedFeedItem>

  private val __updateAdapterOfPersistedFeedItem: EntityDeleteOrUpdateAdapter<PersistedFeedItem>

  init {
    this.__db = __db
    // Uses INSERT OR REPLACE, so an entity whose key matches an existing row replaces that row
    // instead of failing.
    this.__insertAdapterOfPersistedFeedItem = object : EntityInsertAdapter<PersistedFeedItem>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `persisted_feed_items` (`id`,`sessionId`,`position`,`apiFeedItem`) VALUES (?,?,?,?)"

      // Placeholders are bound in column order: id, sessionId, position, then the converted
      // apiFeedItem, so index 4 must always be the converted value.
      override fun bind(statement: SQLiteStatement, entity: PersistedFeedItem) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.sessionId.toLong())
        statement.bindLong(3, entity.position.toLong())
        // The converter may return null, and that is stored as SQL NULL rather than as text.
        val _tmp: String? = ApiFeedItemConverter.fromFeedItemResponse(entity.apiFeedItem)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
      }
    }
    // Matches rows only by id, so an entity's other fields have no effect on which row is deleted.
    this.__deleteAdapterOfPersistedFeedItem = object : EntityDeleteOrUpdateAdapter<PersistedFeedItem>() {
      override fun createQuery(): String = "DELETE FROM `persisted_feed_items` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: PersistedFeedItem) {
        statement.bindText(1, entity.id)
      }
    }
    // The id is bound twice: once at index 1 as the new value and once at index 5 for the WHERE
    // clause. If a constraint is violated, OR ABORT fails the statement. An entity whose id has no
    // row changes nothing.
    this.__updateAdapterOfPersistedFeedItem = object : EntityDeleteOrUpdateAdapter<PersistedFeedItem>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `persisted_feed_items` SET `id` = ?,`sessionId` = ?,`position` = ?,`apiFeedItem` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: PersistedFeedItem) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.sessionId.toLong())
        statement.bindLong(3, entity.position.toLong())
        val _tmp: String? = ApiFeedItemConverter.fromFeedItemResponse(entity.apiFeedItem)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        statement.bindText(5, entity.id)
      }
    }
  }

  override fun insert(persistedFeedItems: List<PersistedFeedItem>) {
    // The flags mean a writable connection inside a transaction, so all entities in the list are
    // inserted together, or none are if one fails.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPersistedFeedItem.insert(_connection, persistedFeedItems)
    }
  }

  override fun update(items: List<PersistedFeedItem>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfPersistedFeedItem.handleMultiple(_connection, items)
    }
  }

  override fun delete(items: List<PersistedFeedItem>) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfPersistedFeedItem.handleMultiple(_connection, items)
    }
  }

  override fun insert(persistedFeedItem: PersistedFeedItem) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPersistedFeedItem.insert(_connection, persistedFeedItem)
    }
  }

  override fun update(item: PersistedFeedItem) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfPersistedFeedItem.handle(_connection, item)
    }
  }

  override fun delete(item: PersistedFeedItem) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfPersistedFeedItem.handle(_connection, item)
    }
  }

  override fun getFeedItemsBySessionId(sessionId: Int): List<PersistedFeedItem> {
    val _sql: String = "select * from persisted_feed_items where sessionId = ? order by position ASC"
    // The flags mean a read-only connection with no transaction, and the lambda's list is returned
    // to the caller.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sessionId.toLong())
        // Column indexes are looked up by name once before the loop. If a column is missing from
        // the result, this throws instead of reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfApiFeedItem: Int = getColumnIndexOrThrow(_stmt, "apiFeedItem")
        val _result: MutableList<PersistedFeedItem> = ArrayList<PersistedFeedItem>()
        while (_stmt.step()) {
          val _item: PersistedFeedItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: Int
          // Integer columns are read as Long and narrowed with toInt. A stored 3 becomes 3 again.
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpApiFeedItem: ApiFeedItem?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfApiFeedItem)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfApiFeedItem)
          }
          _tmpApiFeedItem = ApiFeedItemConverter.toFeedItemResponse(_tmp)
          _item = PersistedFeedItem(_tmpId, _tmpSessionId, _tmpPosition, _tmpApiFeedItem)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  override fun getFeedItemsFlow(): Flow<List<PersistedFeedItem>> {
    val _sql: String = "select * from persisted_feed_items order by position ASC"
    // createFlow watches persisted_feed_items and runs this block again after the table is
    // invalidated, so a change to any row emits a new full list ordered by position.
    return createFlow(__db, false, arrayOf("persisted_feed_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfApiFeedItem: Int = getColumnIndexOrThrow(_stmt, "apiFeedItem")
        val _result: MutableList<PersistedFeedItem> = ArrayList<PersistedFeedItem>()
        while (_stmt.step()) {
          val _item: PersistedFeedItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: Int
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpApiFeedItem: ApiFeedItem?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfApiFeedItem)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfApiFeedItem)
          }
          _tmpApiFeedItem = ApiFeedItemConverter.toFeedItemResponse(_tmp)
          _item = PersistedFeedItem(_tmpId, _tmpSessionId, _tmpPosition, _tmpApiFeedItem)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getFeedSessionIdForFeedItem(feedItemId: String): Int? {
    val _sql: String = "select sessionId from persisted_feed_items where id == ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedItemId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getFeedSessionIds(): List<Int> {
    val _sql: String = "select distinct sessionId from persisted_feed_items order by sessionId DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Int> = ArrayList<Int>()
        while (_stmt.step()) {
          val _item: Int
          // Because the query uses DISTINCT and descending order, rows with sessionIds 2, 5 and 5
          // give [5, 2].
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteAll() {
    // Runs as a suspending write inside a transaction, and a single step executes the DELETE for
    // every row.
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM persisted_feed_items"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because ApiFeedItemConverter is called directly and no converter
     * instances need to be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
