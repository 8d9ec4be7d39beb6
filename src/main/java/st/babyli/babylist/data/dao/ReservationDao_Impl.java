/*
 * Stores and reads Reservation rows in the SQLite table reservations through Room, and pairs
 * reservations with rows of the reg_items table. The constructor builds four reusable statements:
 * insert or replace, delete by id, update by id, and delete all. The five write methods run those
 * statements through CoroutinesRoom inside a database transaction and resume the caller with Unit.
 * Every read runs a "Select *" query, finds each column index by name and turns each row into a
 * Reservation, decoding the regItem and trackingInfos text columns with type converters. The
 * methods that return ReservationWithRegItem walk their cursor twice: the first pass gathers
 * regItemId keys, the private relationship fetch loads the matching reg_items rows into a
 * LongSparseArray, and the second pass attaches them.
 */
package st.babyli.babylist.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import st.babyli.babylist.data.models.ItemOffersTypeConverter;
import st.babyli.babylist.data.models.RegItem;
import st.babyli.babylist.data.models.RegItemTypeConverter;
import st.babyli.babylist.data.models.Reservation;
import st.babyli.babylist.data.models.ReservationWithRegItem;
import st.babyli.babylist.data.models.TrackingInfosTypeConverter;
import st.babyli.babylist.network.responses.ImageResponse;
import st.babyli.babylist.network.responses.TrackingInfo;

/**
 * Implements ReservationDao on top of a single RoomDatabase. Between calls the class keeps only
 * the statements built in the constructor, and every method gets its own cursor and pooled query.
 * The unchecked and deprecation warnings are suppressed for the whole class, not for single
 * members.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationDao_Impl implements ReservationDao {
  // The database that every statement, query, transaction and LiveData below goes through. It is
  // set once in the constructor and is never replaced.
  private final RoomDatabase __db;

  // Used by both insert methods. Its INSERT OR REPLACE makes a conflicting row be replaced instead
  // of failing the insert.
  private final EntityInsertionAdapter<Reservation> __insertionAdapterOfReservation;

  // Deletes the row whose id equals the passed entity's id. No other field of the entity is read,
  // so its other values do not affect which row goes.
  private final EntityDeletionOrUpdateAdapter<Reservation> __deletionAdapterOfReservation;

  // Rewrites every column of the row matched by the entity's id. Only updateReservation uses it.
  private final EntityDeletionOrUpdateAdapter<Reservation> __updateAdapterOfReservation;

  // Reusable DELETE with no WHERE clause. Callers must pair acquire with release so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReservations;

  // Only builds the adapter objects and runs no SQL. Each adapter compiles its statement against
  // __db when it is first used, so the database must be usable by the time a DAO method is called,
  // not when this constructor runs.
  public ReservationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReservation = new EntityInsertionAdapter<Reservation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are seventeen placeholders in this exact column order, and bind below fills
        // positions 1 to 17 in the same order. Adding, removing or moving a column means changing
        // both places together. OR REPLACE means inserting a reservation whose key already exists
        // overwrites the stored row rather than throwing a constraint error.
        return "INSERT OR REPLACE INTO `reservations` (`regItemId`,`id`,`displayTitle`,`email`,`giftAmount`,`isGroupGiftContribution`,`isPurchased`,`lastReminderSentAt`,`name`,`note`,`orderNumber`,`purchasedAt`,`quantity`,`regItem`,`reservationDatetime`,`storeName`,`trackingInfos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Reservation into the statement. Nullable references bind SQL NULL explicitly
      // instead of passing null to bindString. The primitive values (id, giftAmount, quantity and
      // the two flags) are bound directly because they cannot be null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Reservation entity) {
        // regItemId is a boxed, nullable number. A null here becomes NULL in the column, and the
        // read methods map that back to null through isNull, so it never turns into a numeric key.
        if (entity.getRegItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRegItemId());
        }
        stmt.bindLong(2, entity.getId());
        if (entity.getDisplayTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDisplayTitle());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getEmail());
        }
        // giftAmount is bound as a REAL double. For example, 25.5 is stored as 25.5, with no
        // rounding to whole units.
        stmt.bindDouble(5, entity.getGiftAmount());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read methods
        // treat any non-zero integer as true.
        final int _tmp = entity.isGroupGiftContribution() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = entity.isPurchased() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (entity.getLastReminderSentAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLastReminderSentAt());
        }
        if (entity.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getName());
        }
        if (entity.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getNote());
        }
        if (entity.getOrderNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getOrderNumber());
        }
        if (entity.getPurchasedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getPurchasedAt());
        }
        // quantity is an int, widened to long because bindLong is the only integer binder.
        stmt.bindLong(13, entity.getQuantity());
        // The embedded RegItem is stored as one text value made by RegItemTypeConverter. If the
        // converter returns null, the column gets NULL instead. This copy belongs to the
        // reservation row itself and is separate from the reg_items table.
        final String _tmp_2 = RegItemTypeConverter.fromEmbeddedRegItem(entity.getRegItem());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (entity.getReservationDatetime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getReservationDatetime());
        }
        if (entity.getStoreName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getStoreName());
        }
        // The tracking info list becomes one text value here, and toTrackingInfoList in the read
        // methods turns it back into a list. When this converter yields null, NULL is bound.
        final String _tmp_3 = TrackingInfosTypeConverter.fromTrackingInfoList(entity.getTrackingInfos());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
      }
    };
    // handle binds the entity's id into the single placeholder and executes the statement. If no
    // row has that id, nothing is deleted and no error is raised.
    this.__deletionAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `reservations` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Reservation entity) {
        // Only the id is bound, so a Reservation that carries just the right id is enough to
        // delete the stored row.
        stmt.bindLong(1, entity.getId());
      }
    };
    // handle binds the 17 column values plus the id used in the WHERE clause, then executes the
    // statement. A Reservation whose id is not stored changes no rows.
    this.__updateAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and throws. The exception
        // leaves updateReservation before setTransactionSuccessful, so its transaction rolls back.
        // There are 18 placeholders: 17 for SET and one for WHERE.
        return "UPDATE OR ABORT `reservations` SET `regItemId` = ?,`id` = ?,`displayTitle` = ?,`email` = ?,`giftAmount` = ?,`isGroupGiftContribution` = ?,`isPurchased` = ?,`lastReminderSentAt` = ?,`name` = ?,`note` = ?,`orderNumber` = ?,`purchasedAt` = ?,`quantity` = ?,`regItem` = ?,`reservationDatetime` = ?,`storeName` = ?,`trackingInfos` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Reservation entity) {
        // Positions 1 to 17 are bound exactly as in the insert adapter, so the two bind methods
        // must be kept in step when the table changes.
        if (entity.getRegItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRegItemId());
        }
        stmt.bindLong(2, entity.getId());
        if (entity.getDisplayTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDisplayTitle());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getEmail());
        }
        stmt.bindDouble(5, entity.getGiftAmount());
        final int _tmp = entity.isGroupGiftContribution() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = entity.isPurchased() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (entity.getLastReminderSentAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLastReminderSentAt());
        }
        if (entity.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getName());
        }
        if (entity.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getNote());
        }
        if (entity.getOrderNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getOrderNumber());
        }
        if (entity.getPurchasedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getPurchasedAt());
        }
        stmt.bindLong(13, entity.getQuantity());
        final String _tmp_2 = RegItemTypeConverter.fromEmbeddedRegItem(entity.getRegItem());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (entity.getReservationDatetime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getReservationDatetime());
        }
        if (entity.getStoreName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getStoreName());
        }
        final String _tmp_3 = TrackingInfosTypeConverter.fromTrackingInfoList(entity.getTrackingInfos());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        // Position 18 is the WHERE id. It takes the same value as position 2, so this update
        // rewrites the other columns of an existing row but cannot move the row to a different id.
        stmt.bindLong(18, entity.getId());
      }
    };
    // The shared delete-all statement. deleteAllReservations acquires it and releases it once for
    // each call.
    this.__preparedStmtOfDeleteAllReservations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM reservations";
        return _query;
      }
    };
  }

  // A suspend call seen from Java. CoroutinesRoom.execute runs the Callable on a Room dispatcher
  // and resumes $completion with Unit. The Object returned is either that result or the marker
  // that the call has suspended, as the Kotlin coroutine convention for Java callers requires.
  @Override
  public Object insertReservation(final Reservation reservation,
      final Continuation<? super Unit> $completion) {
    // The true flag picks Room's transaction dispatcher for the Callable. The explicit begin and
    // end inside still form the transaction that makes the insert commit or roll back as a unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // rolls the write back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReservation.insert(reservation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes in one transaction, so either every reservation is written or, if one
  // insert throws, none are. An empty list commits a transaction with no writes. Two entries with
  // the same id follow the OR REPLACE rule, so the later one in the list is what stays stored.
  @Override
  public Object insertReservations(final List<Reservation> reservations,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list overload runs the same compiled insert once per element, in list order, which
          // is why a later duplicate overwrites an earlier one.
          __insertionAdapterOfReservation.insert(reservations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by id inside a transaction on Room's transaction dispatcher. The caller is resumed
  // with Unit whether or not a row matched, so it cannot tell from this call whether anything was
  // removed.
  @Override
  public Object deleteReservation(final Reservation reservation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReservation.handle(reservation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has the same id. When no row matches, nothing changes and no
  // error is raised. A constraint failure rolls the transaction back and is delivered through the
  // continuation as an exception.
  @Override
  public Object updateReservation(final Reservation reservation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReservation.handle(reservation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row of reservations with one statement inside a transaction. The statement names
  // only the reservations table.
  @Override
  public Object deleteAllReservations(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released after it ends, so
        // it is held for the whole transaction. Because release is in the finally, the statement
        // is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReservations.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is not used. On an empty
          // table it simply deletes zero rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllReservations.release(_stmt);
        }
      }
    }, $completion);
  }

  // A blocking read of every reservation. The query has no ORDER BY, so the list follows whatever
  // order SQLite returns. The result is a new list on every call, and it is empty rather than null
  // when the table has no rows.
  @NonNull
  @Override
  public List<Reservation> getAllReservations() {
    final String _sql = "Select * from reservations";
    // The 0 is the number of bind arguments. The RoomSQLiteQuery comes from a shared pool and goes
    // back to it through release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a blocking query when the calling thread is inside a suspending Room transaction
    // context, which Room does not allow for blocking calls.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read once from front to back, so Room is not asked to copy it
    // first. null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per call rather than assumed from column position. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "regItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAmount");
      final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupGiftContribution");
      final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
      final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderSentAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRegItem = CursorUtil.getColumnIndexOrThrow(_cursor, "regItem");
      final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDatetime");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
      final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingInfos");
      // Sized to the row count up front so the list does not have to grow while it is filled.
      final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Reservation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDisplayTitle;
        // getString returns null for a NULL text column, so the nullable string fields need no
        // isNull check. Only the boxed regItemId below needs one, because getInt cannot return
        // null.
        _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final double _tmpGiftAmount;
        _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
        final boolean _tmpIsGroupGiftContribution;
        final int _tmp;
        // Any non-zero stored integer reads as true, for example 1 or 2. Zero reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
        _tmpIsGroupGiftContribution = _tmp != 0;
        final boolean _tmpIsPurchased;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
        _tmpIsPurchased = _tmp_1 != 0;
        final String _tmpLastReminderSentAt;
        _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        final String _tmpPurchasedAt;
        _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final RegItem _tmpRegItem;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRegItem);
        // Parses the text written by fromEmbeddedRegItem back into a RegItem. This is the copy
        // embedded in the reservation row, not a lookup in reg_items.
        _tmpRegItem = RegItemTypeConverter.toEmbeddedRegItem(_tmp_2);
        final String _tmpReservationDatetime;
        _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final List<TrackingInfo> _tmpTrackingInfos;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTrackingInfos);
        _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_3);
        // The constructor takes 16 values in this fixed order. regItemId is not among them and is
        // set on the reservation right after it is built.
        _item = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
        final Integer _tmpRegItemId;
        // The isNull check keeps a NULL regItemId as null. Without it, getInt would produce a
        // number that could be mistaken for a real reg item id.
        if (_cursor.isNull(_cursorIndexOfRegItemId)) {
          _tmpRegItemId = null;
        } else {
          _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
        }
        _item.setRegItemId(_tmpRegItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or a
      // converter throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the reservation with this id, or null when no row matches. The id is bound as a
  // parameter rather than pasted into the SQL text.
  @Nullable
  @Override
  public Reservation getReservation(final int id) {
    final String _sql = "Select * from reservations where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long, and SQLite compares it with the stored integer id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "regItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAmount");
      final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupGiftContribution");
      final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
      final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderSentAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRegItem = CursorUtil.getColumnIndexOrThrow(_cursor, "regItem");
      final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDatetime");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
      final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingInfos");
      final Reservation _result;
      // Only the first row is read. Any further rows with the same id would be ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDisplayTitle;
        _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final double _tmpGiftAmount;
        _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
        final boolean _tmpIsGroupGiftContribution;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
        _tmpIsGroupGiftContribution = _tmp != 0;
        final boolean _tmpIsPurchased;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
        _tmpIsPurchased = _tmp_1 != 0;
        final String _tmpLastReminderSentAt;
        _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        final String _tmpPurchasedAt;
        _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final RegItem _tmpRegItem;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRegItem);
        _tmpRegItem = RegItemTypeConverter.toEmbeddedRegItem(_tmp_2);
        final String _tmpReservationDatetime;
        _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final List<TrackingInfo> _tmpTrackingInfos;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTrackingInfos);
        _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_3);
        // Built from the same 16 column values and in the same order as the list readers, so a
        // change to Reservation's constructor has to be made in every read method of this class.
        _result = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
        final Integer _tmpRegItemId;
        if (_cursor.isNull(_cursorIndexOfRegItemId)) {
          _tmpRegItemId = null;
        } else {
          _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
        }
        _result.setRegItemId(_tmpRegItemId);
      } else {
        // No matching row, so null is returned and callers have to handle it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one reservation together with the reg_items row whose id equals its regItemId. Both
  // queries run inside one transaction, so the reservation and its item are read from the same
  // state of the database. Returns null when no reservation has this id.
  @Nullable
  @Override
  public ReservationWithRegItem getReservationWithRegItem(final int id) {
    final String _sql = "Select * from reservations where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // This transaction only reads. setTransactionSuccessful is still called before returning, so
    // endTransaction ends it normally rather than as a rollback.
    __db.beginTransaction();
    try {
      final ReservationWithRegItem _result;
      // true lets Room copy the result into memory if it needs to, because this cursor is walked
      // twice: once to collect keys and once to build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "regItemId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAmount");
        final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupGiftContribution");
        final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
        final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderSentAt");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
        final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfRegItem = CursorUtil.getColumnIndexOrThrow(_cursor, "regItem");
        final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDatetime");
        final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
        final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingInfos");
        // Maps each regItemId to its RegItem. Keys are put with null values first, and the
        // relationship fetch replaces those values. A key still mapped to null afterwards had no
        // reg_items row.
        final LongSparseArray<RegItem> _collectionregItems = new LongSparseArray<RegItem>();
        // The first pass collects every non-null regItemId. Putting the same key twice keeps a
        // single entry, so the IN query lists each id only once.
        while (_cursor.moveToNext()) {
          final long _key;
          if (!_cursor.isNull(_cursorIndexOfRegItemId)) {
            _key = _cursor.getLong(_cursorIndexOfRegItemId);
            _collectionregItems.put(_key, null);
          }
        }
        // Puts the cursor back before the first row, because the key pass left it past the last
        // one.
        _cursor.moveToPosition(-1);
        // Fills the map with RegItem objects from reg_items in one query, or in several for very
        // many keys. It returns at once when no row had a regItemId.
        __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItem(_collectionregItems);
        if (_cursor.moveToFirst()) {
          final Reservation _tmpReservation;
          // The reservation is left null only when all 17 columns of the row are NULL. A single
          // non-null column is enough to build a Reservation.
          if ((_cursor.isNull(_cursorIndexOfRegItemId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDisplayTitle) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfGiftAmount) && _cursor.isNull(_cursorIndexOfIsGroupGiftContribution) && _cursor.isNull(_cursorIndexOfIsPurchased) && _cursor.isNull(_cursorIndexOfLastReminderSentAt) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfOrderNumber) && _cursor.isNull(_cursorIndexOfPurchasedAt) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfRegItem) && _cursor.isNull(_cursorIndexOfReservationDatetime) && _cursor.isNull(_cursorIndexOfStoreName) && _cursor.isNull(_cursorIndexOfTrackingInfos))) {
            _tmpReservation = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDisplayTitle;
            _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final double _tmpGiftAmount;
            _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
            final boolean _tmpIsGroupGiftContribution;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
            _tmpIsGroupGiftContribution = _tmp != 0;
            final boolean _tmpIsPurchased;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
            _tmpIsPurchased = _tmp_1 != 0;
            final String _tmpLastReminderSentAt;
            _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            final String _tmpPurchasedAt;
            _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final RegItem _tmpRegItem_1;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRegItem);
            _tmpRegItem_1 = RegItemTypeConverter.toEmbeddedRegItem(_tmp_2);
            final String _tmpReservationDatetime;
            _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
            final String _tmpStoreName;
            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            final List<TrackingInfo> _tmpTrackingInfos;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTrackingInfos);
            _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_3);
            // This Reservation keeps the embedded item decoded from its own regItem column, held
            // in _tmpRegItem_1. The reg_items lookup below goes into a separate variable and into
            // the wrapper instead.
            _tmpReservation = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem_1,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
            final Integer _tmpRegItemId;
            if (_cursor.isNull(_cursorIndexOfRegItemId)) {
              _tmpRegItemId = null;
            } else {
              _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
            }
            _tmpReservation.setRegItemId(_tmpRegItemId);
          }
          // The related item is looked up by the same regItemId. It is null when that column is
          // NULL or when reg_items had no row with that id.
          final RegItem _tmpRegItem;
          if (!_cursor.isNull(_cursorIndexOfRegItemId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfRegItemId);
            _tmpRegItem = _collectionregItems.get(_tmpKey);
          } else {
            _tmpRegItem = null;
          }
          // The wrapper carries the reservation, with its embedded copy, and the related reg_items
          // item. The two come from different columns and tables and are not compared here.
          _result = new ReservationWithRegItem(_tmpReservation,_tmpRegItem);
        } else {
          // When no reservation matched, the method returns null rather than a wrapper that holds
          // nulls.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same two-pass read as getReservationWithRegItem, but over the whole table, giving one
  // ReservationWithRegItem per reservation row. An empty table gives an empty list, because the
  // fetch helper returns at once on an empty map.
  @NonNull
  @Override
  public List<ReservationWithRegItem> getAllReservationsWithRegItems() {
    final String _sql = "Select * from reservations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "regItemId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAmount");
        final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupGiftContribution");
        final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
        final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderSentAt");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
        final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfRegItem = CursorUtil.getColumnIndexOrThrow(_cursor, "regItem");
        final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDatetime");
        final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
        final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingInfos");
        final LongSparseArray<RegItem> _collectionregItems = new LongSparseArray<RegItem>();
        // Key pass. For example, three rows with regItemId values 7, 7 and NULL leave the map with
        // the single key 7.
        while (_cursor.moveToNext()) {
          final long _key;
          if (!_cursor.isNull(_cursorIndexOfRegItemId)) {
            _key = _cursor.getLong(_cursorIndexOfRegItemId);
            _collectionregItems.put(_key, null);
          }
        }
        // Rewinding is required here: the second pass uses moveToNext, which would otherwise
        // return false at once and give an empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItem(_collectionregItems);
        // Each row read again from the start produces exactly one wrapper, so the list size equals
        // the row count.
        final List<ReservationWithRegItem> _result = new ArrayList<ReservationWithRegItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReservationWithRegItem _item;
          final Reservation _tmpReservation;
          if ((_cursor.isNull(_cursorIndexOfRegItemId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDisplayTitle) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfGiftAmount) && _cursor.isNull(_cursorIndexOfIsGroupGiftContribution) && _cursor.isNull(_cursorIndexOfIsPurchased) && _cursor.isNull(_cursorIndexOfLastReminderSentAt) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfOrderNumber) && _cursor.isNull(_cursorIndexOfPurchasedAt) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfRegItem) && _cursor.isNull(_cursorIndexOfReservationDatetime) && _cursor.isNull(_cursorIndexOfStoreName) && _cursor.isNull(_cursorIndexOfTrackingInfos))) {
            _tmpReservation = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDisplayTitle;
            _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final double _tmpGiftAmount;
            _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
            final boolean _tmpIsGroupGiftContribution;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
            _tmpIsGroupGiftContribution = _tmp != 0;
            final boolean _tmpIsPurchased;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
            _tmpIsPurchased = _tmp_1 != 0;
            final String _tmpLastReminderSentAt;
            _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            final String _tmpPurchasedAt;
            _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final RegItem _tmpRegItem_1;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRegItem);
            _tmpRegItem_1 = RegItemTypeConverter.toEmbeddedRegItem(_tmp_2);
            final String _tmpReservationDatetime;
            _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
            final String _tmpStoreName;
            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            final List<TrackingInfo> _tmpTrackingInfos;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTrackingInfos);
            _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_3);
            _tmpReservation = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem_1,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
            final Integer _tmpRegItemId;
            if (_cursor.isNull(_cursorIndexOfRegItemId)) {
              _tmpRegItemId = null;
            } else {
              _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
            }
            _tmpReservation.setRegItemId(_tmpRegItemId);
          }
          final RegItem _tmpRegItem;
          if (!_cursor.isNull(_cursorIndexOfRegItemId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfRegItemId);
            // Reservations that share a regItemId receive the same RegItem instance from the map,
            // so changing it through one wrapper is seen through the others.
            _tmpRegItem = _collectionregItems.get(_tmpKey);
          } else {
            _tmpRegItem = null;
          }
          _item = new ReservationWithRegItem(_tmpReservation,_tmpRegItem);
          _result.add(_item);
        }
        // Marks the read transaction successful before returning. The finally blocks then close
        // the cursor and end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the reservations whose regItemId equals the argument, in no defined order. Rows with a
  // NULL regItemId never match, because NULL == ? is not true in SQL. When nothing matches, the
  // list is empty.
  @NonNull
  @Override
  public List<Reservation> getReservationsForRegItem(final int regItemId) {
    final String _sql = "Select * from reservations where regItemId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, regItemId);
    __db.assertNotSuspendingTransaction();
    // This method runs no relationship fetch, so the cursor is read in one pass and no copy is
    // requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "regItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAmount");
      final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupGiftContribution");
      final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
      final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderSentAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRegItem = CursorUtil.getColumnIndexOrThrow(_cursor, "regItem");
      final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDatetime");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
      final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingInfos");
      final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Reservation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDisplayTitle;
        _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final double _tmpGiftAmount;
        _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
        final boolean _tmpIsGroupGiftContribution;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
        _tmpIsGroupGiftContribution = _tmp != 0;
        final boolean _tmpIsPurchased;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
        _tmpIsPurchased = _tmp_1 != 0;
        final String _tmpLastReminderSentAt;
        _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        final String _tmpPurchasedAt;
        _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final RegItem _tmpRegItem;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRegItem);
        _tmpRegItem = RegItemTypeConverter.toEmbeddedRegItem(_tmp_2);
        final String _tmpReservationDatetime;
        _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final List<TrackingInfo> _tmpTrackingInfos;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTrackingInfos);
        _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_3);
        _item = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
        final Integer _tmpRegItemId;
        if (_cursor.isNull(_cursorIndexOfRegItemId)) {
          _tmpRegItemId = null;
        } else {
          _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
        }
        // The nullable regItemId is restored here just as in getAllReservations, so the column
        // that matched the filter is also set on each returned object.
        _item.setRegItemId(_tmpRegItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs the query on a background executor while it has active observers.
  // It runs the query again whenever the reservations table is changed through this database. Only
  // that table is observed.
  @NonNull
  @Override
  public LiveData<List<Reservation>> getAllReservationsLiveData() {
    final String _sql = "Select * from reservations";
    // Acquired once and reused for every run of the Callable below. It is released only in
    // finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each refresh runs its query without an enclosing transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reservations"}, false, new Callable<List<Reservation>>() {
      @Override
      @Nullable
      public List<Reservation> call() throws Exception {
        // Each run opens a new cursor over the current contents of the table and closes it in the
        // finally. The pooled query stays held for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "regItemId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAmount");
          final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupGiftContribution");
          final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
          final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderSentAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfRegItem = CursorUtil.getColumnIndexOrThrow(_cursor, "regItem");
          final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDatetime");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingInfos");
          // A new list is built on every run, so observers get a fresh instance each time rather
          // than an updated copy of the old one.
          final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Reservation _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDisplayTitle;
            _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final double _tmpGiftAmount;
            _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
            final boolean _tmpIsGroupGiftContribution;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
            _tmpIsGroupGiftContribution = _tmp != 0;
            final boolean _tmpIsPurchased;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
            _tmpIsPurchased = _tmp_1 != 0;
            final String _tmpLastReminderSentAt;
            _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            final String _tmpPurchasedAt;
            _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final RegItem _tmpRegItem;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRegItem);
            _tmpRegItem = RegItemTypeConverter.toEmbeddedRegItem(_tmp_2);
            final String _tmpReservationDatetime;
            _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
            final String _tmpStoreName;
            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            final List<TrackingInfo> _tmpTrackingInfos;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTrackingInfos);
            _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_3);
            _item = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
            final Integer _tmpRegItemId;
            if (_cursor.isNull(_cursorIndexOfRegItemId)) {
              _tmpRegItemId = null;
            } else {
              _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
            }
            _item.setRegItemId(_tmpRegItemId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable has been garbage collected, which can only
      // happen after nothing refers to it. This is the only place this query is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData of every reservation paired with its reg_items row, with the largest
  // reservationDatetime first. It observes both reg_items and reservations, so a change to either
  // table reruns the query and the relationship fetch.
  @NonNull
  @Override
  public LiveData<List<ReservationWithRegItem>> getReservationsWithRegItems() {
    // reservationDatetime is read as text, so DESC orders by stored value rather than by parsed
    // dates. SQLite treats NULL as smaller than any value, which puts rows with a NULL datetime
    // last in descending order.
    final String _sql = "Select * from reservations order by reservationDatetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"reg_items","reservations"}, false, new Callable<List<ReservationWithRegItem>>() {
      @Override
      @Nullable
      public List<ReservationWithRegItem> call() throws Exception {
        // The cursor is walked twice, so Room may copy it first, just as in the blocking variants.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "regItemId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAmount");
          final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupGiftContribution");
          final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
          final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderSentAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfRegItem = CursorUtil.getColumnIndexOrThrow(_cursor, "regItem");
          final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDatetime");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingInfos");
          // The map is rebuilt on every refresh, so a RegItem loaded by an earlier run is never
          // reused.
          final LongSparseArray<RegItem> _collectionregItems = new LongSparseArray<RegItem>();
          while (_cursor.moveToNext()) {
            final long _key;
            if (!_cursor.isNull(_cursorIndexOfRegItemId)) {
              _key = _cursor.getLong(_cursorIndexOfRegItemId);
              _collectionregItems.put(_key, null);
            }
          }
          _cursor.moveToPosition(-1);
          // The second pass rereads the same cursor, so the ORDER BY order of the reservations
          // carries over to the result list unchanged.
          __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItem(_collectionregItems);
          final List<ReservationWithRegItem> _result = new ArrayList<ReservationWithRegItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReservationWithRegItem _item;
            final Reservation _tmpReservation;
            if ((_cursor.isNull(_cursorIndexOfRegItemId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDisplayTitle) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfGiftAmount) && _cursor.isNull(_cursorIndexOfIsGroupGiftContribution) && _cursor.isNull(_cursorIndexOfIsPurchased) && _cursor.isNull(_cursorIndexOfLastReminderSentAt) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfOrderNumber) && _cursor.isNull(_cursorIndexOfPurchasedAt) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfRegItem) && _cursor.isNull(_cursorIndexOfReservationDatetime) && _cursor.isNull(_cursorIndexOfStoreName) && _cursor.isNull(_cursorIndexOfTrackingInfos))) {
              _tmpReservation = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpDisplayTitle;
              _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final double _tmpGiftAmount;
              _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
              final boolean _tmpIsGroupGiftContribution;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
              _tmpIsGroupGiftContribution = _tmp != 0;
              final boolean _tmpIsPurchased;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
              _tmpIsPurchased = _tmp_1 != 0;
              final String _tmpLastReminderSentAt;
              _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              final String _tmpOrderNumber;
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
              final String _tmpPurchasedAt;
              _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
              final int _tmpQuantity;
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
              final RegItem _tmpRegItem;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfRegItem);
              _tmpRegItem = RegItemTypeConverter.toEmbeddedRegItem(_tmp_2);
              final String _tmpReservationDatetime;
              _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
              final String _tmpStoreName;
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
              final List<TrackingInfo> _tmpTrackingInfos;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfTrackingInfos);
              _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_3);
              _tmpReservation = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
              final Integer _tmpRegItemId;
              if (_cursor.isNull(_cursorIndexOfRegItemId)) {
                _tmpRegItemId = null;
              } else {
                _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
              }
              _tmpReservation.setRegItemId(_tmpRegItemId);
            }
            final RegItem _tmpRegItem;
            if (!_cursor.isNull(_cursorIndexOfRegItemId)) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfRegItemId);
              // A key with no reg_items row still holds its null placeholder, so such a
              // reservation is paired with a null item rather than being dropped from the list.
              _tmpRegItem = _collectionregItems.get(_tmpKey);
            } else {
              _tmpRegItem = null;
            }
            _item = new ReservationWithRegItem(_tmpReservation,_tmpRegItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when this Callable is collected, as in
      // getAllReservationsLiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills _map in place. For each key, the value becomes a RegItem built from the reg_items row
  // with that id, and keys with no such row keep their null value. The caller has to put every
  // wanted key into the map beforehand. Values already present are overwritten, and no keys are
  // ever added.
  private void __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItem(
      @NonNull final LongSparseArray<RegItem> _map) {
    // Nothing to look up. Returning here also avoids building an IN clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite rejects a statement with more bind parameters than this limit, so large key sets are
    // split and this method calls itself once per batch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches that stay within SQLite's bind parameter limit.
      LongSparseArray<RegItem> _tmpInnerMap = new LongSparseArray<RegItem>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Keys are copied with null values. keyAt walks the sorted keys in ascending order, so
        // each batch covers a contiguous range of ids.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItem(_tmpInnerMap);
          // putAll writes the batch's loaded values back under keys that already exist in _map.
          // The size of _map and the positions of its keys stay the same, so _mapIndex and _limit
          // remain valid while the loop goes on.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<RegItem>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last, partial batch. In the 2100-key example, _tmpIndex is 102 here. When the
      // size is an exact multiple of the limit, _tmpIndex is 0 and this step is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItem(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // All batches are done, and the single-query path below must not run again for the full map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 30 reg_items columns that a RegItem and its ImageResponse are built from,
    // limited to the requested ids.
    _stringBuilder.append("SELECT `isGroupGift`,`id`,`affiliateUrl`,`canEnableGroupGift`,`categoryId`,`createdAt`,`descriptionUrl`,`groupGiftingDisabledMessage`,`groupGiftFundedAmount`,`groupGiftGoalAmount`,`isAvailableOnBabylist`,`isActive`,`isBabylistProductDiscontinued`,`isCashGift`,`isCrowdfund`,`isFavorite`,`itemType`,`note`,`offers`,`originalUrl`,`row`,`price`,`productId`,`reservedQuantity`,`showGroupGiftToggle`,`store`,`title`,`totalQuantity`,`thumb`,`large` FROM `reg_items` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key; for example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN placeholders are the only bind arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order to positions 1 to n, matching the placeholders just appended.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The rows are read in one forward pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // This lookup returns -1 for a missing column instead of throwing. Without an id column,
      // rows cannot be matched to keys, so the map is left holding only its null placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Any of these indexes may be -1. A setter below runs only when its column exists, and
      // otherwise the RegItem keeps its constructor default for that field.
      final int _cursorIndexOfIsGroupGift = CursorUtil.getColumnIndex(_cursor, "isGroupGift");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfAffiliateUrl = CursorUtil.getColumnIndex(_cursor, "affiliateUrl");
      final int _cursorIndexOfCanEnableGroupGift = CursorUtil.getColumnIndex(_cursor, "canEnableGroupGift");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfDescriptionUrl = CursorUtil.getColumnIndex(_cursor, "descriptionUrl");
      final int _cursorIndexOfGroupGiftingDisabledMessage = CursorUtil.getColumnIndex(_cursor, "groupGiftingDisabledMessage");
      final int _cursorIndexOfGroupGiftFundedAmount = CursorUtil.getColumnIndex(_cursor, "groupGiftFundedAmount");
      final int _cursorIndexOfGroupGiftGoalAmount = CursorUtil.getColumnIndex(_cursor, "groupGiftGoalAmount");
      final int _cursorIndexOfIsAvailableOnBabylist = CursorUtil.getColumnIndex(_cursor, "isAvailableOnBabylist");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(_cursor, "isActive");
      final int _cursorIndexOfIsBabylistProductDiscontinued = CursorUtil.getColumnIndex(_cursor, "isBabylistProductDiscontinued");
      final int _cursorIndexOfIsCashGift = CursorUtil.getColumnIndex(_cursor, "isCashGift");
      final int _cursorIndexOfIsCrowdfund = CursorUtil.getColumnIndex(_cursor, "isCrowdfund");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndex(_cursor, "itemType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfOffers = CursorUtil.getColumnIndex(_cursor, "offers");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndex(_cursor, "originalUrl");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndex(_cursor, "row");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfReservedQuantity = CursorUtil.getColumnIndex(_cursor, "reservedQuantity");
      final int _cursorIndexOfShowGroupGiftToggle = CursorUtil.getColumnIndex(_cursor, "showGroupGiftToggle");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndex(_cursor, "store");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndex(_cursor, "totalQuantity");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndex(_cursor, "thumb");
      final int _cursorIndexOfLarge = CursorUtil.getColumnIndex(_cursor, "large");
      while (_cursor.moveToNext()) {
        // A row with a NULL id cannot match a key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only ids that are already keys get stored, so this pass never adds keys to the map.
          // The batching loop relies on that when it merges results with putAll.
          if (_map.containsKey(_tmpKey)) {
            final ImageResponse _tmpImageResponse;
            // An ImageResponse is built only when thumb or large exists and is non-NULL; otherwise
            // the item's image urls are set to null. For example, a row with thumb set and large
            // NULL gets a response whose large value is null.
            if (((_cursorIndexOfThumb != -1 && !_cursor.isNull(_cursorIndexOfThumb)) || (_cursorIndexOfLarge != -1 && !_cursor.isNull(_cursorIndexOfLarge)))) {
              final String _tmpThumb;
              if (_cursorIndexOfThumb == -1) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              }
              final String _tmpLarge;
              if (_cursorIndexOfLarge == -1) {
                _tmpLarge = null;
              } else {
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
              }
              _tmpImageResponse = new ImageResponse(_tmpThumb,_tmpLarge);
            }  else  {
              _tmpImageResponse = null;
            }
            // Created with the no-argument constructor and filled through setters, so the object
            // does not depend on all 30 columns being present.
            final RegItem _item_1 = new RegItem();
            final boolean _tmpIsGroupGift;
            // Boolean columns follow the same rule as the reservation flags: a non-zero value
            // reads as true.
            if (_cursorIndexOfIsGroupGift != -1) {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsGroupGift);
              _tmpIsGroupGift = _tmp != 0;
              _item_1.setGroupGift(_tmpIsGroupGift);
            }
            final int _tmpId;
            if (_cursorIndexOfId != -1) {
              // The id comes from the same column as _tmpKey, so the item's own id always equals
              // the key it is stored under.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            final String _tmpAffiliateUrl;
            if (_cursorIndexOfAffiliateUrl != -1) {
              _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
              _item_1.setAffiliateUrl(_tmpAffiliateUrl);
            }
            final boolean _tmpCanEnableGroupGift;
            if (_cursorIndexOfCanEnableGroupGift != -1) {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanEnableGroupGift);
              _tmpCanEnableGroupGift = _tmp_1 != 0;
              _item_1.setCanEnableGroupGift(_tmpCanEnableGroupGift);
            }
            final int _tmpCategoryId;
            if (_cursorIndexOfCategoryId != -1) {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              _item_1.setCategoryId(_tmpCategoryId);
            }
            final String _tmpCreatedAt;
            if (_cursorIndexOfCreatedAt != -1) {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              _item_1.setCreatedAt(_tmpCreatedAt);
            }
            final String _tmpDescriptionUrl;
            if (_cursorIndexOfDescriptionUrl != -1) {
              _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
              _item_1.setDescriptionUrl(_tmpDescriptionUrl);
            }
            final String _tmpGroupGiftingDisabledMessage;
            if (_cursorIndexOfGroupGiftingDisabledMessage != -1) {
              _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
              _item_1.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
            }
            final double _tmpGroupGiftFundedAmount;
            if (_cursorIndexOfGroupGiftFundedAmount != -1) {
              _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
              _item_1.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
            }
            final double _tmpGroupGiftGoalAmount;
            if (_cursorIndexOfGroupGiftGoalAmount != -1) {
              _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
              _item_1.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
            }
            final boolean _tmpIsAvailableOnBabylist;
            if (_cursorIndexOfIsAvailableOnBabylist != -1) {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist);
              _tmpIsAvailableOnBabylist = _tmp_2 != 0;
              _item_1.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
            }
            final boolean _tmpIsActive;
            if (_cursorIndexOfIsActive != -1) {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp_3 != 0;
              _item_1.setActive(_tmpIsActive);
            }
            final boolean _tmpIsBabylistProductDiscontinued;
            if (_cursorIndexOfIsBabylistProductDiscontinued != -1) {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued);
              _tmpIsBabylistProductDiscontinued = _tmp_4 != 0;
              _item_1.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
            }
            final boolean _tmpIsCashGift;
            if (_cursorIndexOfIsCashGift != -1) {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsCashGift);
              _tmpIsCashGift = _tmp_5 != 0;
              _item_1.setCashGift(_tmpIsCashGift);
            }
            final boolean _tmpIsCrowdfund;
            if (_cursorIndexOfIsCrowdfund != -1) {
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsCrowdfund);
              _tmpIsCrowdfund = _tmp_6 != 0;
              _item_1.setCrowdfund(_tmpIsCrowdfund);
            }
            final boolean _tmpIsFavorite;
            if (_cursorIndexOfIsFavorite != -1) {
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_7 != 0;
              _item_1.setFavorite(_tmpIsFavorite);
            }
            final String _tmpItemType;
            if (_cursorIndexOfItemType != -1) {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
              _item_1.setItemType(_tmpItemType);
            }
            final String _tmpNote;
            if (_cursorIndexOfNote != -1) {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              _item_1.setNote(_tmpNote);
            }
            // The offers text is turned into a list by ItemOffersTypeConverter, and the result
            // goes straight to the setter without a local variable.
            if (_cursorIndexOfOffers != -1) {
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfOffers);
              _item_1.setOffers(ItemOffersTypeConverter.toOffersList(_tmp_8));
            }
            final String _tmpOriginalUrl;
            if (_cursorIndexOfOriginalUrl != -1) {
              _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
              _item_1.setOriginalUrl(_tmpOriginalUrl);
            }
            final int _tmpRow;
            if (_cursorIndexOfRow != -1) {
              _tmpRow = _cursor.getInt(_cursorIndexOfRow);
              _item_1.setRow(_tmpRow);
            }
            final String _tmpPrice;
            if (_cursorIndexOfPrice != -1) {
              // price is read and stored as text, so no numeric parsing or rounding happens here.
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              _item_1.setPrice(_tmpPrice);
            }
            final int _tmpProductId;
            if (_cursorIndexOfProductId != -1) {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              _item_1.setProductId(_tmpProductId);
            }
            final int _tmpReservedQuantity;
            if (_cursorIndexOfReservedQuantity != -1) {
              _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
              _item_1.setReservedQuantity(_tmpReservedQuantity);
            }
            final boolean _tmpShowGroupGiftToggle;
            if (_cursorIndexOfShowGroupGiftToggle != -1) {
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle);
              _tmpShowGroupGiftToggle = _tmp_9 != 0;
              _item_1.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
            }
            final String _tmpStore;
            if (_cursorIndexOfStore != -1) {
              _tmpStore = _cursor.getString(_cursorIndexOfStore);
              _item_1.setStore(_tmpStore);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle != -1) {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item_1.setTitle(_tmpTitle);
            }
            final int _tmpTotalQuantity;
            if (_cursorIndexOfTotalQuantity != -1) {
              _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
              _item_1.setTotalQuantity(_tmpTotalQuantity);
            }
            // This setter runs for every matched row, even when the response is null.
            _item_1.setImageUrls(_tmpImageResponse);
            // Replaces the null placeholder for this key. If reg_items held two rows with one id,
            // the later row would be the one kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit from the try block, including the early return when the id
      // column is missing.
      _cursor.close();
    }
  }
}
