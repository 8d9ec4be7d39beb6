/*
 * Stores User records in the user table and gives four ways to reach the first row. get reads it
 * once and blocks; fetch returns LiveData; userFlow returns a Flow; upsert and deleteAll change
 * the table as suspend calls. Writes go through an INSERT OR REPLACE adapter and a shared DELETE
 * statement, each inside its own transaction. The three readers share one query and fill a
 * no-argument User through its setters, returning null when the table is empty. get releases its
 * query after one read, while fetch and userFlow keep theirs until their callable is finalized,
 * since that callable can run many times.
 */
package st.babyli.babylist.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import l4.a_2;
import l4.b_2;

import o4.f_2;

import st.babyli.babylist.model.user.User;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database shared by the adapter, the delete statement, the invalidation tracker and every
   * cursor opened here.
   */
  private final RoomDatabase __db;

  /**
   * Carries the insert SQL and the field binding; upsert is its only user in this class.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * The reusable DELETE statement; each deleteAll acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the debug table's insert, _id is bound as is, with no nullif. An id of 0 is
        // therefore written as 0, and OR REPLACE swaps out any row that clashes on a unique or
        // primary key.
        return "INSERT OR REPLACE INTO `user` (`_id`,`userId`,`authToken`,`email`,`cookieSession`,`cookieSessionExpiration`,`cookieUserCredentials`,`cookieUserCredentialsExpiration`,`spoofedUserEmail`,`spoofedUserAuthToken`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final f_2 statement,
          @NonNull final User value) {
        // _id and userId are sent as integers on every call and have no null branch.
        statement.e0(1, value.getId());
        statement.e0(2, value.getUserId());
        // Each text field from index 3 to 10 takes a separate branch when null instead of being
        // sent as a string. The readers below turn a NULL column back into a null field.
        if (value.getAuthToken() == null) {
          statement.K0(3);
        } else {
          statement.w(3, value.getAuthToken());
        }
        if (value.getEmail() == null) {
          statement.K0(4);
        } else {
          statement.w(4, value.getEmail());
        }
        if (value.getCookieSession() == null) {
          statement.K0(5);
        } else {
          statement.w(5, value.getCookieSession());
        }
        // The expiration values are handled as text, not as numbers or dates; the readers fetch
        // them with getString.
        if (value.getCookieSessionExpiration() == null) {
          statement.K0(6);
        } else {
          statement.w(6, value.getCookieSessionExpiration());
        }
        if (value.getCookieUserCredentials() == null) {
          statement.K0(7);
        } else {
          statement.w(7, value.getCookieUserCredentials());
        }
        if (value.getCookieUserCredentialsExpiration() == null) {
          statement.K0(8);
        } else {
          statement.w(8, value.getCookieUserCredentialsExpiration());
        }
        // The spoofed fields are bound like the other optional text fields, so a user without them
        // keeps NULL in those columns.
        if (value.getSpoofedUserEmail() == null) {
          statement.K0(9);
        } else {
          statement.w(9, value.getSpoofedUserEmail());
        }
        if (value.getSpoofedUserAuthToken() == null) {
          statement.K0(10);
        } else {
          statement.w(10, value.getSpoofedUserAuthToken());
        }
      }
    };
    // Kept as a shared statement so repeated deleteAll calls reuse the same prepared DELETE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every User field maps straight to an integer or text
   * column.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * A Kotlin suspend function seen from Java: the Continuation parameter and Object return follow
   * that convention, and Unit marks completion.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to the shared holder even when the delete or the transaction calls throw.
        final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.F();
            // Success is set only after the delete runs, so an exception skips this line and
            // endTransaction undoes the delete.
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
   * Returns LiveData that observes the user table; the query below runs each time the tracker sees
   * that table change, not just once.
   */
  @Override
  public LiveData<User> fetch() {
    final String _sql = "Select * from user limit 1";
    // The query object is created once per fetch call and reused by every run of the callable, so
    // it cannot be released at the end of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, _sql);
    // The table name array lists what the LiveData watches: only changes to user trigger a fresh
    // read, and changes to debug_local_data do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Unlike get, there is no assertNotSuspendingTransaction check here; the callable runs
        // when the LiveData refreshes, not on the thread that called fetch.
        final Cursor _cursor = b_2.b(__db, _statement, false);
        try {
          // Column indexes are looked up by name on each run, so they follow the table's columns
          // rather than a fixed position.
          final int _cursorIndexOfId = a_2.b(_cursor, "_id");
          final int _cursorIndexOfUserId = a_2.b(_cursor, "userId");
          final int _cursorIndexOfAuthToken = a_2.b(_cursor, "authToken");
          final int _cursorIndexOfEmail = a_2.b(_cursor, "email");
          final int _cursorIndexOfCookieSession = a_2.b(_cursor, "cookieSession");
          final int _cursorIndexOfCookieSessionExpiration = a_2.b(_cursor, "cookieSessionExpiration");
          final int _cursorIndexOfCookieUserCredentials = a_2.b(_cursor, "cookieUserCredentials");
          final int _cursorIndexOfCookieUserCredentialsExpiration = a_2.b(_cursor, "cookieUserCredentialsExpiration");
          final int _cursorIndexOfSpoofedUserEmail = a_2.b(_cursor, "spoofedUserEmail");
          final int _cursorIndexOfSpoofedUserAuthToken = a_2.b(_cursor, "spoofedUserAuthToken");
          final User _result;
          // An empty table makes moveToFirst false, so the LiveData emits null, for example after
          // deleteAll.
          if(_cursor.moveToFirst()) {
            // User is built empty and filled through setters, so every column read below must be
            // paired with its setter.
            _result = new User();
            final int _tmpId;
            // _id and userId are read with getInt and no isNull check, unlike the text columns
            // that follow.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpAuthToken;
            // Every optional text column is checked with isNull first, so a NULL stays null
            // instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
              _tmpAuthToken = null;
            } else {
              _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
            }
            _result.setAuthToken(_tmpAuthToken);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpCookieSession;
            if (_cursor.isNull(_cursorIndexOfCookieSession)) {
              _tmpCookieSession = null;
            } else {
              _tmpCookieSession = _cursor.getString(_cursorIndexOfCookieSession);
            }
            _result.setCookieSession(_tmpCookieSession);
            final String _tmpCookieSessionExpiration;
            if (_cursor.isNull(_cursorIndexOfCookieSessionExpiration)) {
              _tmpCookieSessionExpiration = null;
            } else {
              _tmpCookieSessionExpiration = _cursor.getString(_cursorIndexOfCookieSessionExpiration);
            }
            _result.setCookieSessionExpiration(_tmpCookieSessionExpiration);
            final String _tmpCookieUserCredentials;
            if (_cursor.isNull(_cursorIndexOfCookieUserCredentials)) {
              _tmpCookieUserCredentials = null;
            } else {
              _tmpCookieUserCredentials = _cursor.getString(_cursorIndexOfCookieUserCredentials);
            }
            _result.setCookieUserCredentials(_tmpCookieUserCredentials);
            final String _tmpCookieUserCredentialsExpiration;
            if (_cursor.isNull(_cursorIndexOfCookieUserCredentialsExpiration)) {
              _tmpCookieUserCredentialsExpiration = null;
            } else {
              _tmpCookieUserCredentialsExpiration = _cursor.getString(_cursorIndexOfCookieUserCredentialsExpiration);
            }
            _result.setCookieUserCredentialsExpiration(_tmpCookieUserCredentialsExpiration);
            final String _tmpSpoofedUserEmail;
            if (_cursor.isNull(_cursorIndexOfSpoofedUserEmail)) {
              _tmpSpoofedUserEmail = null;
            } else {
              _tmpSpoofedUserEmail = _cursor.getString(_cursorIndexOfSpoofedUserEmail);
            }
            _result.setSpoofedUserEmail(_tmpSpoofedUserEmail);
            final String _tmpSpoofedUserAuthToken;
            if (_cursor.isNull(_cursorIndexOfSpoofedUserAuthToken)) {
              _tmpSpoofedUserAuthToken = null;
            } else {
              _tmpSpoofedUserAuthToken = _cursor.getString(_cursorIndexOfSpoofedUserAuthToken);
            }
            _result.setSpoofedUserAuthToken(_tmpSpoofedUserAuthToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the shared query stays open for the next refresh.
          _cursor.close();
        }
      }

      // The query is released when this callable is finalized, which ends every later refresh.
      // Releasing it inside call would break the next one.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-time blocking read of the first user row on the calling thread; it returns null when the
   * table is empty.
   */
  @Override
  public User get() {
    // Same limit 1 query as fetch and userFlow. With no ORDER BY, SQLite does not fix which row is
    // first if several exist.
    final String _sql = "Select * from user limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, _sql);
    // Room checks here that this blocking read is not issued from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false);
    try {
      final int _cursorIndexOfId = a_2.b(_cursor, "_id");
      final int _cursorIndexOfUserId = a_2.b(_cursor, "userId");
      final int _cursorIndexOfAuthToken = a_2.b(_cursor, "authToken");
      final int _cursorIndexOfEmail = a_2.b(_cursor, "email");
      final int _cursorIndexOfCookieSession = a_2.b(_cursor, "cookieSession");
      final int _cursorIndexOfCookieSessionExpiration = a_2.b(_cursor, "cookieSessionExpiration");
      final int _cursorIndexOfCookieUserCredentials = a_2.b(_cursor, "cookieUserCredentials");
      final int _cursorIndexOfCookieUserCredentialsExpiration = a_2.b(_cursor, "cookieUserCredentialsExpiration");
      final int _cursorIndexOfSpoofedUserEmail = a_2.b(_cursor, "spoofedUserEmail");
      final int _cursorIndexOfSpoofedUserAuthToken = a_2.b(_cursor, "spoofedUserAuthToken");
      final User _result;
      // The mapping below matches the callables in fetch and userFlow column for column; a change
      // to User's fields has to be made in all three.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpAuthToken;
        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
          _tmpAuthToken = null;
        } else {
          _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
        }
        _result.setAuthToken(_tmpAuthToken);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpCookieSession;
        if (_cursor.isNull(_cursorIndexOfCookieSession)) {
          _tmpCookieSession = null;
        } else {
          _tmpCookieSession = _cursor.getString(_cursorIndexOfCookieSession);
        }
        _result.setCookieSession(_tmpCookieSession);
        final String _tmpCookieSessionExpiration;
        if (_cursor.isNull(_cursorIndexOfCookieSessionExpiration)) {
          _tmpCookieSessionExpiration = null;
        } else {
          _tmpCookieSessionExpiration = _cursor.getString(_cursorIndexOfCookieSessionExpiration);
        }
        _result.setCookieSessionExpiration(_tmpCookieSessionExpiration);
        final String _tmpCookieUserCredentials;
        if (_cursor.isNull(_cursorIndexOfCookieUserCredentials)) {
          _tmpCookieUserCredentials = null;
        } else {
          _tmpCookieUserCredentials = _cursor.getString(_cursorIndexOfCookieUserCredentials);
        }
        _result.setCookieUserCredentials(_tmpCookieUserCredentials);
        final String _tmpCookieUserCredentialsExpiration;
        if (_cursor.isNull(_cursorIndexOfCookieUserCredentialsExpiration)) {
          _tmpCookieUserCredentialsExpiration = null;
        } else {
          _tmpCookieUserCredentialsExpiration = _cursor.getString(_cursorIndexOfCookieUserCredentialsExpiration);
        }
        _result.setCookieUserCredentialsExpiration(_tmpCookieUserCredentialsExpiration);
        final String _tmpSpoofedUserEmail;
        if (_cursor.isNull(_cursorIndexOfSpoofedUserEmail)) {
          _tmpSpoofedUserEmail = null;
        } else {
          _tmpSpoofedUserEmail = _cursor.getString(_cursorIndexOfSpoofedUserEmail);
        }
        _result.setSpoofedUserEmail(_tmpSpoofedUserEmail);
        final String _tmpSpoofedUserAuthToken;
        if (_cursor.isNull(_cursorIndexOfSpoofedUserAuthToken)) {
          _tmpSpoofedUserAuthToken = null;
        } else {
          _tmpSpoofedUserAuthToken = _cursor.getString(_cursorIndexOfSpoofedUserAuthToken);
        }
        _result.setSpoofedUserAuthToken(_tmpSpoofedUserAuthToken);
      } else {
        // No row yields null rather than an empty User, so callers can tell "no user stored" apart
        // from a user with null fields.
        _result = null;
      }
      return _result;
    } finally {
      // Here the cursor and the query are both freed in finally, since this query is used exactly
      // once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Saves one User as a suspend call; because the SQL is INSERT OR REPLACE, a user whose key
   * matches an existing row overwrites it.
   */
  @Override
  public Object upsert(final User user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert runs in its own transaction, so a failure while binding or inserting leaves
        // the user table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          // Success is marked only after the insert returns; if the insert throws, endTransaction
          // rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow over the first user row, built on the same query and mapping as fetch.
   */
  @Override
  public Flow<User> userFlow() {
    final String _sql = "Select * from user limit 1";
    // As in fetch, one query object is shared by every run of the callable and is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, _sql);
    // The array names the user table as the one this Flow is tied to, matching the tracker setup
    // in fetch.
    return CoroutinesRoom.a(__db, new String[]{"user"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each run opens a fresh cursor over the shared query and closes it in the finally below.
        final Cursor _cursor = b_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = a_2.b(_cursor, "_id");
          final int _cursorIndexOfUserId = a_2.b(_cursor, "userId");
          final int _cursorIndexOfAuthToken = a_2.b(_cursor, "authToken");
          final int _cursorIndexOfEmail = a_2.b(_cursor, "email");
          final int _cursorIndexOfCookieSession = a_2.b(_cursor, "cookieSession");
          final int _cursorIndexOfCookieSessionExpiration = a_2.b(_cursor, "cookieSessionExpiration");
          final int _cursorIndexOfCookieUserCredentials = a_2.b(_cursor, "cookieUserCredentials");
          final int _cursorIndexOfCookieUserCredentialsExpiration = a_2.b(_cursor, "cookieUserCredentialsExpiration");
          final int _cursorIndexOfSpoofedUserEmail = a_2.b(_cursor, "spoofedUserEmail");
          final int _cursorIndexOfSpoofedUserAuthToken = a_2.b(_cursor, "spoofedUserAuthToken");
          final User _result;
          // An empty table makes this run produce null, so collectors see null rather than an
          // error once all users are deleted.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpAuthToken;
            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
              _tmpAuthToken = null;
            } else {
              _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
            }
            _result.setAuthToken(_tmpAuthToken);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpCookieSession;
            if (_cursor.isNull(_cursorIndexOfCookieSession)) {
              _tmpCookieSession = null;
            } else {
              _tmpCookieSession = _cursor.getString(_cursorIndexOfCookieSession);
            }
            _result.setCookieSession(_tmpCookieSession);
            final String _tmpCookieSessionExpiration;
            if (_cursor.isNull(_cursorIndexOfCookieSessionExpiration)) {
              _tmpCookieSessionExpiration = null;
            } else {
              _tmpCookieSessionExpiration = _cursor.getString(_cursorIndexOfCookieSessionExpiration);
            }
            _result.setCookieSessionExpiration(_tmpCookieSessionExpiration);
            final String _tmpCookieUserCredentials;
            if (_cursor.isNull(_cursorIndexOfCookieUserCredentials)) {
              _tmpCookieUserCredentials = null;
            } else {
              _tmpCookieUserCredentials = _cursor.getString(_cursorIndexOfCookieUserCredentials);
            }
            _result.setCookieUserCredentials(_tmpCookieUserCredentials);
            final String _tmpCookieUserCredentialsExpiration;
            if (_cursor.isNull(_cursorIndexOfCookieUserCredentialsExpiration)) {
              _tmpCookieUserCredentialsExpiration = null;
            } else {
              _tmpCookieUserCredentialsExpiration = _cursor.getString(_cursorIndexOfCookieUserCredentialsExpiration);
            }
            _result.setCookieUserCredentialsExpiration(_tmpCookieUserCredentialsExpiration);
            final String _tmpSpoofedUserEmail;
            if (_cursor.isNull(_cursorIndexOfSpoofedUserEmail)) {
              _tmpSpoofedUserEmail = null;
            } else {
              _tmpSpoofedUserEmail = _cursor.getString(_cursorIndexOfSpoofedUserEmail);
            }
            _result.setSpoofedUserEmail(_tmpSpoofedUserEmail);
            final String _tmpSpoofedUserAuthToken;
            if (_cursor.isNull(_cursorIndexOfSpoofedUserAuthToken)) {
              _tmpSpoofedUserAuthToken = null;
            } else {
              _tmpSpoofedUserAuthToken = _cursor.getString(_cursorIndexOfSpoofedUserAuthToken);
            }
            _result.setSpoofedUserAuthToken(_tmpSpoofedUserAuthToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; closing the query here would break the next time
          // the callable runs.
          _cursor.close();
        }
      }

      // Finalization of the callable is the one place this Flow's query is released.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
