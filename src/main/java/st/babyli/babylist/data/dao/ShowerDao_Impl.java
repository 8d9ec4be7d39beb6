/*
 * Keeps Shower records in the showers table, keyed by a nullable integer id, with date and guest
 * fields stored as text and the on-hold flag stored as 1 or 0. The constructor builds
 * insert-or-replace, delete by id, update by id and delete-all statement holders, all tied to the
 * one database field. Every public method takes a Kotlin continuation and wraps its work in a
 * Callable that it hands, with the database, to the same helper; the writes pass true and
 * getShowers, the only read, passes false. Inside each write Callable the statement runs between
 * beginTransaction and endTransaction and is marked successful only after it returns.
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

import st.babyli.babylist.data.models.Shower;

@SuppressWarnings("unchecked")
public final class ShowerDao_Impl implements ShowerDao {
  private final l_2 __db;

  private final e_2<Shower> __insertionAdapterOfShower;

  private final d<Shower> __deletionAdapterOfShower;

  private final d<Shower> __updateAdapterOfShower;

  private final s __preparedStmtOfDeleteAllShowers;

  public ShowerDao_Impl(l_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfShower = new e_2<Shower>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow the column list; a row whose id conflicts with an existing
        // one replaces it.
        return "INSERT OR REPLACE INTO `showers` (`id`,`dateString`,`guestCount`,`guestsType`,`isOnHold`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, Shower value) {
        // The id is a nullable Integer, so a null id takes its own branch rather than being bound
        // as a number.
        if (value.getId() == null) {
          stmt.S0(1);
        } else {
          stmt.i0(1, value.getId());
        }
        if (value.getDateString() == null) {
          stmt.S0(2);
        } else {
          stmt.C(2, value.getDateString());
        }
        if (value.getGuestCount() == null) {
          stmt.S0(3);
        } else {
          stmt.C(3, value.getGuestCount());
        }
        if (value.getGuestsType() == null) {
          stmt.S0(4);
        } else {
          stmt.C(4, value.getGuestsType());
        }
        int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isOnHold() ? 1 : 0;
        stmt.i0(5, _tmp);
      }
    };
    this.__deletionAdapterOfShower = new d<Shower>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a shower is deleted by id regardless of its other fields.
        return "DELETE FROM `showers` WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, Shower value) {
        if (value.getId() == null) {
          stmt.S0(1);
        } else {
          stmt.i0(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfShower = new d<Shower>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 carry the new values and placeholder 6 is the WHERE id; an id with
        // no matching row changes nothing.
        return "UPDATE OR ABORT `showers` SET `id` = ?,`dateString` = ?,`guestCount` = ?,`guestsType` = ?,`isOnHold` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, Shower value) {
        if (value.getId() == null) {
          stmt.S0(1);
        } else {
          stmt.i0(1, value.getId());
        }
        if (value.getDateString() == null) {
          stmt.S0(2);
        } else {
          stmt.C(2, value.getDateString());
        }
        if (value.getGuestCount() == null) {
          stmt.S0(3);
        } else {
          stmt.C(3, value.getGuestCount());
        }
        if (value.getGuestsType() == null) {
          stmt.S0(4);
        } else {
          stmt.C(4, value.getGuestsType());
        }
        int _tmp;
        _tmp = value.isOnHold() ? 1 : 0;
        stmt.i0(5, _tmp);
        // Placeholder 6 reuses the id bound at placeholder 1, so the row keeps its key.
        if (value.getId() == null) {
          stmt.S0(6);
        } else {
          stmt.i0(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllShowers = new s(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every shower row is removed.
        final String _query = "DELETE FROM showers";
        return _query;
      }
    };
  }

  @Override
  public Object insertShower(final Shower shower, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
          // finally rolls the insert back.
          __insertionAdapterOfShower.insert(shower);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteShower(final Shower shower, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfShower.handle(shower);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateShower(final Shower shower, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfShower.handle(shower);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllShowers(final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        // The statement is released in finally after endTransaction, so it is returned even when
        // the delete fails.
        final f_2 _stmt = __preparedStmtOfDeleteAllShowers.acquire();
        __db.beginTransaction();
        try {
          _stmt.H();
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllShowers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertShowers(final List<Shower> showers, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        __db.beginTransaction();
        try {
          // All showers in the list are inserted in one transaction, so a failure part way rolls
          // back the earlier rows of the same call.
          __insertionAdapterOfShower.insert(showers);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getShowers(final kotlin.e0.d<? super List<Shower>> continuation) {
    final String _sql = "Select * from showers order by id ASC";
    // The statement is prepared when getShowers is called, before the Callable runs, and it takes
    // no arguments.
    final o_2 _statement = o_2.c(_sql, 0);
    return a.a(__db, false, new Callable<List<Shower>>() {
      @Override
      public List<Shower> call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.c(_cursor, "id");
          final int _cursorIndexOfDateString = b.c(_cursor, "dateString");
          final int _cursorIndexOfGuestCount = b.c(_cursor, "guestCount");
          final int _cursorIndexOfGuestsType = b.c(_cursor, "guestsType");
          final int _cursorIndexOfIsOnHold = b.c(_cursor, "isOnHold");
          // An empty table gives an empty list; rows come back in ascending id order from the
          // query.
          final List<Shower> _result = new ArrayList<Shower>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shower _item;
            final Integer _tmpId;
            // The null check comes first so a null id stays null instead of being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            final String _tmpGuestCount;
            _tmpGuestCount = _cursor.getString(_cursorIndexOfGuestCount);
            final String _tmpGuestsType;
            _tmpGuestsType = _cursor.getString(_cursorIndexOfGuestsType);
            final boolean _tmpIsOnHold;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnHold);
            // Any nonzero stored value reads as true; 1 or 2 gives true and only 0 gives false.
            _tmpIsOnHold = _tmp != 0;
            _item = new Shower(_tmpId,_tmpDateString,_tmpGuestCount,_tmpGuestsType,_tmpIsOnHold);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is closed even when building a Shower throws.
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }
}
