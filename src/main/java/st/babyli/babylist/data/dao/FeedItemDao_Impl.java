/*
 * Keeps feed items in the persisted_feed_items table, where each row holds a string id, an integer
 * session id, a position used for ordering within the session, and the feed item response stored
 * as text. The constructor builds four reusable statement holders, all tied to the one database
 * field: insert-or-replace, delete by id, update by id, and delete every row. Each write method
 * runs between beginTransaction and endTransaction, and marks success only after its statement
 * returns without throwing. FeedItemTypeConverter turns the response into text on write and back
 * into a FeedItemResponse on read. Only deleteAllFeedItems takes a Kotlin continuation; the other
 * methods call assertNotSuspendingTransaction and then run directly on the caller's thread.
 */
package st.babyli.babylist.data.dao;

import android.database.Cursor;

import androidx.room.a;
import androidx.room.d;
import androidx.room.e_2;
import androidx.room.l_2;
import androidx.room.o_2;
import androidx.room.s;
import androidx.room.w.b;
import androidx.room.w.c;

import e.t.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.a0;

import st.babyli.babylist.data.models.FeedItemTypeConverter;
import st.babyli.babylist.data.models.PersistedFeedItem;
import st.babyli.babylist.network.responses.FeedItemResponse;

@SuppressWarnings("unchecked")
public final class FeedItemDao_Impl implements FeedItemDao {
  /**
   * Every adapter, prepared statement and query in this class works against this one database, and
   * every transaction begins and ends on it.
   */
  private final l_2 __db;

  private final e_2<PersistedFeedItem> __insertionAdapterOfPersistedFeedItem;

  private final d<PersistedFeedItem> __deletionAdapterOfPersistedFeedItem;

  private final d<PersistedFeedItem> __updateAdapterOfPersistedFeedItem;

  private final s __preparedStmtOfDeleteAllFeedItems;

  public FeedItemDao_Impl(l_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersistedFeedItem = new e_2<PersistedFeedItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness conflict takes the place of the existing
        // row instead of failing, so inserting an item with an id already stored leaves one row.
        return "INSERT OR REPLACE INTO `persisted_feed_items` (`id`,`sessionId`,`position`,`feedItemResponse`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, PersistedFeedItem value) {
        // Placeholders 1 to 4 follow the column list in the query; a null id takes its own branch
        // rather than being bound as a string.
        if (value.getId() == null) {
          stmt.S0(1);
        } else {
          stmt.C(1, value.getId());
        }
        stmt.i0(2, value.getSessionId());
        stmt.i0(3, value.getPosition());
        final String _tmp;
        // The response object is converted to text before binding, and a null conversion result
        // takes the null branch for placeholder 4.
        _tmp = FeedItemTypeConverter.fromFeedItemResponse(value.getFeedItemResponse());
        if (_tmp == null) {
          stmt.S0(4);
        } else {
          stmt.C(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPersistedFeedItem = new d<PersistedFeedItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed item play no part in which row
        // is deleted.
        return "DELETE FROM `persisted_feed_items` WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, PersistedFeedItem value) {
        if (value.getId() == null) {
          stmt.S0(1);
        } else {
          stmt.C(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPersistedFeedItem = new d<PersistedFeedItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 carry the new values and placeholder 5 is the WHERE id; OR ABORT
        // stops the statement on a constraint violation, and an id with no matching row changes
        // nothing and inserts nothing.
        return "UPDATE OR ABORT `persisted_feed_items` SET `id` = ?,`sessionId` = ?,`position` = ?,`feedItemResponse` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, PersistedFeedItem value) {
        if (value.getId() == null) {
          stmt.S0(1);
        } else {
          stmt.C(1, value.getId());
        }
        stmt.i0(2, value.getSessionId());
        stmt.i0(3, value.getPosition());
        final String _tmp;
        _tmp = FeedItemTypeConverter.fromFeedItemResponse(value.getFeedItemResponse());
        if (_tmp == null) {
          stmt.S0(4);
        } else {
          stmt.C(4, _tmp);
        }
        // Placeholder 5 is bound from the same id as placeholder 1, so the update rewrites the row
        // it matched and never moves it to another key.
        if (value.getId() == null) {
          stmt.S0(5);
        } else {
          stmt.C(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFeedItems = new s(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows of every session are removed, not just one.
        final String _query = "DELETE FROM persisted_feed_items";
        return _query;
      }
    };
  }

  @Override
  public void insertFeedItem(final PersistedFeedItem item) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; if it throws,
    // endTransaction in the finally block ends the transaction without it being marked successful,
    // so the change is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersistedFeedItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFeedItems(final List<PersistedFeedItem> items) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction, so one failing row rolls back the rows inserted
    // before it in the same call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersistedFeedItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFeedItem(final PersistedFeedItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The item is matched by id alone, using the delete statement built in the constructor.
      __deletionAdapterOfPersistedFeedItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFeedItems(final List<PersistedFeedItem> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Despite its singular name the parameter is a list; each element is deleted by id inside
      // this one transaction.
      __deletionAdapterOfPersistedFeedItem.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFeedItem(final PersistedFeedItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update is matched on the item's id, so only the row with that id is changed.
      __updateAdapterOfPersistedFeedItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFeedItems(final List<PersistedFeedItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item in the list is updated inside one transaction, so the batch commits together or
      // not at all.
      __updateAdapterOfPersistedFeedItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllFeedItems(final kotlin.e0.d<? super a0> continuation) {
    // The delete runs inside the Callable, so nothing is removed when this method returns, only
    // when the Callable is called.
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it is returned even when the delete throws.
        final f_2 _stmt = __preparedStmtOfDeleteAllFeedItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.H();
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFeedItems.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Integer getFeedSessionIdForFeedItem(final String feedItemId) {
    // Returns the session id of the first row whose id matches. For example, an id that no row has
    // yields null, not zero.
    final String _sql = "select sessionId from persisted_feed_items where id == ?";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    if (feedItemId == null) {
      _statement.S0(_argIndex);
    } else {
      _statement.C(_argIndex, feedItemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c.b(__db, _statement, false, null);
    try {
      final Integer _result;
      // moveToFirst is false on an empty result, which gives null; otherwise only the first row is
      // read and a null column also gives null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is closed even when reading the value throws.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public List<PersistedFeedItem> getFeedItemsBySessionId(final int sessionId) {
    // Rows of one session come back sorted by position; rows stored with positions 2, 0, 1 are
    // returned as 0, 1, 2.
    final String _sql = "select * from persisted_feed_items where sessionId = ? order by position ASC";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.i0(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c.b(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so the mapping does not depend
      // on the column order that select * returns.
      final int _cursorIndexOfId = b.c(_cursor, "id");
      final int _cursorIndexOfSessionId = b.c(_cursor, "sessionId");
      final int _cursorIndexOfPosition = b.c(_cursor, "position");
      final int _cursorIndexOfFeedItemResponse = b.c(_cursor, "feedItemResponse");
      // The list is presized to the row count; a session with no rows yields an empty list rather
      // than null.
      final List<PersistedFeedItem> _result = new ArrayList<PersistedFeedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersistedFeedItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpSessionId;
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final FeedItemResponse _tmpFeedItemResponse;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFeedItemResponse);
        // The stored text is turned back into a FeedItemResponse by the same converter that wrote
        // it.
        _tmpFeedItemResponse = FeedItemTypeConverter.toFeedItemResponse(_tmp);
        _item = new PersistedFeedItem(_tmpId,_tmpSessionId,_tmpPosition,_tmpFeedItemResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public List<Integer> getFeedSessionIds() {
    // Each session id appears once, highest first; rows with sessions 3, 1, 3, 2 give the list 3,
    // 2, 1.
    final String _sql = "select distinct sessionId from persisted_feed_items order by sessionId DESC";
    final o_2 _statement = o_2.c(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c.b(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A null column value is kept as a null entry in the list instead of being dropped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}
