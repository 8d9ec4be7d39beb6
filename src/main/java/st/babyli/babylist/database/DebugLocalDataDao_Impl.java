/*
 * Reads and writes the debug settings record kept in the debug_local_data table. The constructor
 * prepares two things once for the given database: an INSERT OR REPLACE adapter and a shared
 * DELETE statement. upsert and deleteAll each wrap one of these in a transaction inside a callable
 * passed to CoroutinesRoom. get instead runs a blocking query on the caller's thread and rebuilds
 * a DebugLocalData from the first row, or returns null. Nullable Booleans travel as 1/0 integers
 * with null kept apart, while the two logging flags are plain booleans that always carry a value.
 */
package st.babyli.babylist.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import l4.a_2;
import l4.b_2;

import o4.f_2;

import st.babyli.babylist.model.DebugLocalData;

@SuppressWarnings("unchecked")
public final class DebugLocalDataDao_Impl implements DebugLocalDataDao {
  /**
   * The database every statement, cursor and transaction in this class goes through; the adapter
   * and shared statement built in the constructor are tied to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the insert SQL and the per-field binding that upsert relies on; built once so each
   * upsert reuses the same definition.
   */
  private final EntityInsertionAdapter<DebugLocalData> __insertionAdapterOfDebugLocalData;

  /**
   * Holds the delete-everything statement; deleteAll must acquire and release it around each use
   * so later calls can get it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DebugLocalDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDebugLocalData = new EntityInsertionAdapter<DebugLocalData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The ten placeholders are filled by bind at indexes 1 to 10 in the order of this column
        // list. nullif(?, 0) writes an id of 0 as NULL: id 0 becomes NULL while id 5 stays 5. OR
        // REPLACE makes a row that clashes on a unique or primary key replace the old one instead
        // of failing.
        return "INSERT OR REPLACE INTO `debug_local_data` (`id`,`overrideRegistryAsPartner`,`overrideFeedSession`,`overrideFeedSessionNum`,`overrideFeedSessionWbw`,`apiSelector`,`showAdditionalScrapedData`,`overrideGroupGiftIntro`,`avoLogging`,`okHttpLogging`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final f_2 statement,
          @NonNull final DebugLocalData value) {
        // The id always goes in as an integer; whether 0 turns into NULL is decided by the nullif
        // in the SQL, not here.
        statement.e0(1, value.getId());
        // Each nullable Boolean becomes 1 for true and 0 for false. An unset value takes its own
        // branch instead of being sent as an integer, and get reads a NULL column back as a null
        // Boolean rather than false.
        final Integer _tmp;
        if (value.getOverrideRegistryAsPartner() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOverrideRegistryAsPartner() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.K0(2);
        } else {
          statement.e0(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.getOverrideFeedSession() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOverrideFeedSession() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.K0(3);
        } else {
          statement.e0(3, _tmp_1);
        }
        // This field is handled as text, not as a number; get reads the same column back with
        // getString.
        if (value.getOverrideFeedSessionNum() == null) {
          statement.K0(4);
        } else {
          statement.w(4, value.getOverrideFeedSessionNum());
        }
        final Integer _tmp_2;
        if (value.getOverrideFeedSessionWbw() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getOverrideFeedSessionWbw() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.K0(5);
        } else {
          statement.e0(5, _tmp_2);
        }
        // apiSelector is text too, with null taking the separate branch like the Booleans above.
        if (value.getApiSelector() == null) {
          statement.K0(6);
        } else {
          statement.w(6, value.getApiSelector());
        }
        final Integer _tmp_3;
        if (value.getShowAdditionalScrapedData() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShowAdditionalScrapedData() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.K0(7);
        } else {
          statement.e0(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getOverrideGroupGiftIntro() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getOverrideGroupGiftIntro() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.K0(8);
        } else {
          statement.e0(8, _tmp_4);
        }
        // avoLogging and okHttpLogging are primitive booleans, so indexes 9 and 10 always receive
        // 1 or 0 and never take a null branch. This matches the NOT NULL columns added by the
        // version 1 to 2 migration.
        final int _tmp_5 = value.getAvoLogging() ? 1 : 0;
        statement.e0(9, _tmp_5);
        final int _tmp_6 = value.getOkHttpLogging() ? 1 : 0;
        statement.e0(10, _tmp_6);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM debug_local_data";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every field maps straight to an integer or text column.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The Continuation parameter and Object return are how a Kotlin suspend function appears from
   * Java. Completion is signalled by Unit.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. It
        // goes back to the shared holder even if starting, running or ending the transaction
        // throws.
        final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.F();
            // Success is marked only after the delete has run. If the delete throws, this line is
            // skipped and endTransaction then rolls the change back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * A blocking read on the calling thread, unlike upsert and deleteAll, which go through a
   * callable.
   */
  @Override
  public DebugLocalData get() {
    // limit 1 returns at most one row. With no ORDER BY, SQLite does not fix which row comes first
    // if the table holds several.
    final String _sql = "Select * from debug_local_data limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, _sql);
    // Room checks here that this blocking read is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false);
    try {
      // Each column's index is looked up once by name and reused below, so reading does not depend
      // on the column order in the table.
      final int _cursorIndexOfId = a_2.b(_cursor, "id");
      final int _cursorIndexOfOverrideRegistryAsPartner = a_2.b(_cursor, "overrideRegistryAsPartner");
      final int _cursorIndexOfOverrideFeedSession = a_2.b(_cursor, "overrideFeedSession");
      final int _cursorIndexOfOverrideFeedSessionNum = a_2.b(_cursor, "overrideFeedSessionNum");
      final int _cursorIndexOfOverrideFeedSessionWbw = a_2.b(_cursor, "overrideFeedSessionWbw");
      final int _cursorIndexOfApiSelector = a_2.b(_cursor, "apiSelector");
      final int _cursorIndexOfShowAdditionalScrapedData = a_2.b(_cursor, "showAdditionalScrapedData");
      final int _cursorIndexOfOverrideGroupGiftIntro = a_2.b(_cursor, "overrideGroupGiftIntro");
      final int _cursorIndexOfAvoLogging = a_2.b(_cursor, "avoLogging");
      final int _cursorIndexOfOkHttpLogging = a_2.b(_cursor, "okHttpLogging");
      final DebugLocalData _result;
      // On an empty table moveToFirst is false, and get returns null instead of a record.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Boolean _tmpOverrideRegistryAsPartner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOverrideRegistryAsPartner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOverrideRegistryAsPartner);
        }
        if (_tmp == null) {
          _tmpOverrideRegistryAsPartner = null;
        } else {
          // Any nonzero integer reads as true: 1 and 2 give true, 0 gives false, and NULL stays
          // null.
          _tmpOverrideRegistryAsPartner = _tmp != 0;
        }
        final Boolean _tmpOverrideFeedSession;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOverrideFeedSession)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOverrideFeedSession);
        }
        if (_tmp_1 == null) {
          _tmpOverrideFeedSession = null;
        } else {
          _tmpOverrideFeedSession = _tmp_1 != 0;
        }
        final String _tmpOverrideFeedSessionNum;
        if (_cursor.isNull(_cursorIndexOfOverrideFeedSessionNum)) {
          _tmpOverrideFeedSessionNum = null;
        } else {
          // The column is read as a String, matching the text binding in the adapter.
          _tmpOverrideFeedSessionNum = _cursor.getString(_cursorIndexOfOverrideFeedSessionNum);
        }
        final Boolean _tmpOverrideFeedSessionWbw;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOverrideFeedSessionWbw)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOverrideFeedSessionWbw);
        }
        if (_tmp_2 == null) {
          _tmpOverrideFeedSessionWbw = null;
        } else {
          _tmpOverrideFeedSessionWbw = _tmp_2 != 0;
        }
        final String _tmpApiSelector;
        if (_cursor.isNull(_cursorIndexOfApiSelector)) {
          _tmpApiSelector = null;
        } else {
          _tmpApiSelector = _cursor.getString(_cursorIndexOfApiSelector);
        }
        final Boolean _tmpShowAdditionalScrapedData;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShowAdditionalScrapedData)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShowAdditionalScrapedData);
        }
        if (_tmp_3 == null) {
          _tmpShowAdditionalScrapedData = null;
        } else {
          _tmpShowAdditionalScrapedData = _tmp_3 != 0;
        }
        final Boolean _tmpOverrideGroupGiftIntro;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOverrideGroupGiftIntro)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOverrideGroupGiftIntro);
        }
        if (_tmp_4 == null) {
          _tmpOverrideGroupGiftIntro = null;
        } else {
          _tmpOverrideGroupGiftIntro = _tmp_4 != 0;
        }
        final boolean _tmpAvoLogging;
        final int _tmp_5;
        // These two columns are NOT NULL, so they are read without an isNull check and straight
        // into primitive booleans.
        _tmp_5 = _cursor.getInt(_cursorIndexOfAvoLogging);
        _tmpAvoLogging = _tmp_5 != 0;
        final boolean _tmpOkHttpLogging;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOkHttpLogging);
        _tmpOkHttpLogging = _tmp_6 != 0;
        // The arguments follow the same field order as the insert's column list; reordering one
        // side without the other would put values into the wrong fields.
        _result = new DebugLocalData(_tmpId,_tmpOverrideRegistryAsPartner,_tmpOverrideFeedSession,_tmpOverrideFeedSessionNum,_tmpOverrideFeedSessionWbw,_tmpApiSelector,_tmpShowAdditionalScrapedData,_tmpOverrideGroupGiftIntro,_tmpAvoLogging,_tmpOkHttpLogging);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both whether the method
      // returns a record, returns null or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object upsert(final DebugLocalData debugLocalData,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert runs in its own transaction, so a failure in binding or inserting leaves the
        // table as it was.
        __db.beginTransaction();
        try {
          // Because the SQL is INSERT OR REPLACE, a record whose key matches an existing row
          // replaces it. This is what makes the call an upsert.
          __insertionAdapterOfDebugLocalData.insert(debugLocalData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
