/*
 * Stores and reads the `categories` table through a Room database and assembles categories
 * together with their `reg_items` rows and each item's `reservations`. Writes go through adapter
 * objects built once in the constructor; each adapter pairs an SQL string with a bind method that
 * copies Category fields into numbered parameters. Reads map cursor columns back into Category
 * objects. The relation reads collect parent ids into a LongSparseArray, hand it to a fetch helper
 * that fills one list per id with an IN query, then walk the parent cursor again to pair each row
 * with its list. The reg item helper calls the reservation helper, so data flows from categories
 * to reg items to reservations. Suspending methods pass a Callable and the Kotlin Continuation to
 * CoroutinesRoom.execute, while LiveData methods register a Callable with the invalidation tracker
 * so it re-runs when a listed table changes.
 */
package st.babyli.babylist.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import st.babyli.babylist.data.models.Category;
import st.babyli.babylist.data.models.CategoryWithRegItems;
import st.babyli.babylist.data.models.ItemOffersTypeConverter;
import st.babyli.babylist.data.models.RegItem;
import st.babyli.babylist.data.models.RegItemTypeConverter;
import st.babyli.babylist.data.models.RegItemWithReservations;
import st.babyli.babylist.data.models.Reservation;
import st.babyli.babylist.data.models.TrackingInfosTypeConverter;
import st.babyli.babylist.network.responses.ImageResponse;

/**
 * The raw List values taken from the type converters in the relation helpers are unchecked
 * assignments, which is among what this annotation silences.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every statement, transaction, query and invalidation registration in this class goes through
  // this one database handed in by the constructor.
  private final RoomDatabase __db;

  // Writes whole Category rows with INSERT OR REPLACE. When a row collides with an existing one on
  // a unique or primary key, SQLite deletes the old row and inserts the new one, so insertCategory
  // and insertCategories also act as upserts.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Deletes by `id` alone. Only the id of the passed Category is bound, so its other fields play
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  // Rewrites every column of the row whose id matches the passed Category. With OR ABORT, a
  // constraint violation aborts the statement and throws.
  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  // Holds one compiled DELETE statement that deleteAllCategories borrows and returns on each call,
  // so the SQL is not recompiled on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  // Builds the four statement holders once per DAO instance. Each holds only an SQL string and a
  // bind routine, and these objects are shared by every call on this instance.
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes parameter indexes 1 to 8 in bind below. Adding or reordering
        // a column means changing both places together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `categories` (`isCollapsed`,`itemCount`,`isEmpty`,`id`,`isEditable`,`isPrivate`,`name`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        final int _tmp;
        _tmp = value.isCollapsed() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getItemCount());
        final int _tmp_1;
        _tmp_1 = value.isEmpty() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getId());
        final int _tmp_2;
        _tmp_2 = value.isEditable() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // `name` is the only field here that is checked for null. A null name is written as SQL
        // NULL instead of being passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getPosition());
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the id of the category to remove. If no row has that id, the
        // statement deletes nothing and raises no error.
        return "DELETE FROM `categories` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Index 1 matches the single `?` in the DELETE above.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // Indexes 1 to 8 are the new column values and index 9 is the WHERE key. `id` appears in
        // the SET list too, but both are bound from the same getId(), so an update never moves a
        // row to another id.
        return "UPDATE OR ABORT `categories` SET `isCollapsed` = ?,`itemCount` = ?,`isEmpty` = ?,`id` = ?,`isEditable` = ?,`isPrivate` = ?,`name` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        final int _tmp;
        _tmp = value.isCollapsed() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getItemCount());
        final int _tmp_1;
        _tmp_1 = value.isEmpty() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getId());
        final int _tmp_2;
        _tmp_2 = value.isEditable() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getPosition());
        // The WHERE parameter reuses getId(). A category whose id matches no row updates nothing
        // and raises no error.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every category row is removed regardless of its contents.
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so the batch is all or nothing: if any row
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows already
  // inserted. The `true` flag tells CoroutinesRoom the work is transactional. The return value is
  // the suspend-function result object that Kotlin callers never see directly.
  @Override
  public Object insertCategories(final List<Category> categories,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs the prepared INSERT once for each element, in list order. A later
          // duplicate of an earlier id therefore replaces it under OR REPLACE.
          __insertionAdapterOfCategory.insert(categories);
          // This must run after the last write and before the finally block. Without it,
          // endTransaction treats the transaction as failed and rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-row form of insertCategories. It follows the same transaction pattern and the same OR
  // REPLACE behavior on key conflicts.
  @Override
  public Object insertCategory(final Category category,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategory.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the UPDATE to each category in turn inside one transaction. Categories whose id has no
  // row are skipped silently, and a constraint failure rolls back the whole batch.
  @Override
  public Object updateCategories(final List<Category> categories,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows changed, but this method discards it, so
          // callers cannot tell how many ids matched.
          __updateAdapterOfCategory.handleMultiple(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates one category by its id inside a transaction. A missing row is not an error and leaves
  // the table unchanged.
  @Override
  public Object updateCategory(final Category category,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of affected rows returned by handle is ignored here too.
          __updateAdapterOfCategory.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose id equals the category's id. Calling it for a category that is already
  // gone deletes zero rows and completes normally.
  @Override
  public Object deleteCategory(final Category category,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCategory.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the whole table using the shared prepared statement. This one does not go through an
  // entity adapter, because it takes no parameters.
  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed before the transaction starts and handed back in the finally
        // block after endTransaction. It is therefore returned to the shared holder even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, continuation);
  }

  // One-shot read of all categories sorted by `position`. The `false` flag marks it as
  // non-transactional, since a single SELECT is already atomic. An empty table yields an empty
  // list, never null.
  @Override
  public Object getCategories(Continuation<? super List<Category>> continuation) {
    final String _sql = "Select * from categories order by position ASC";
    // The query has no parameters, so the statement is acquired with an argument count of 0. It is
    // released in the finally block below once this single run ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if a column is missing, so a table schema that lacks any of the
          // eight Category columns fails at the first read instead of producing half-filled
          // objects.
          final int _cursorIndexOfCollapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollapsed");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
          final int _cursorIndexOfIsEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmpty");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // The list is presized to the cursor's row count, so rows are appended without regrowing
          // it.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            // Only id, isEditable, isPrivate, name and position go to the constructor.
            // isCollapsed, itemCount and isEmpty are assigned afterwards through setters, so all
            // eight columns are restored.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsEditable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
            // Stored integers are turned back into booleans by testing for non-zero, which mirrors
            // the 1 or 0 encoding written by the bind methods.
            _tmpIsEditable = _tmp != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new Category(_tmpId,_tmpIsEditable,_tmpIsPrivate,_tmpName,_tmpPosition);
            final boolean _tmpIsCollapsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollapsed);
            _tmpIsCollapsed = _tmp_2 != 0;
            _item.setCollapsed(_tmpIsCollapsed);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final boolean _tmpIsEmpty;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmpty);
            _tmpIsEmpty = _tmp_3 != 0;
            _item.setEmpty(_tmpIsEmpty);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the statement are closed here, because this Callable runs exactly
          // once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a LiveData that reruns the same SELECT whenever the invalidation tracker sees the
  // `categories` table change while the LiveData is active. Each rerun delivers a fresh list
  // sorted by position.
  @Override
  public LiveData<List<Category>> getCategoriesLiveData() {
    final String _sql = "Select * from categories order by position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only `categories` is watched, so writes to other tables never trigger a new emission. The
    // `false` argument means each rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCollapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollapsed");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
          final int _cursorIndexOfIsEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmpty");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsEditable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new Category(_tmpId,_tmpIsEditable,_tmpIsPrivate,_tmpName,_tmpPosition);
            final boolean _tmpIsCollapsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollapsed);
            _tmpIsCollapsed = _tmp_2 != 0;
            _item.setCollapsed(_tmpIsCollapsed);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final boolean _tmpIsEmpty;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmpty);
            _tmpIsEmpty = _tmp_3 != 0;
            _item.setEmpty(_tmpIsEmpty);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays alive because the tracker calls
          // this Callable again on each invalidation and reuses it.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable object is garbage-collected, so its
      // lifetime follows the LiveData's reachability, not an explicit close.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every category with its reg items and their reservations. The category query and both
  // relation queries run inside one explicit transaction, so no write can land between them and
  // the three levels describe the same database state. The `true` flag tells CoroutinesRoom the
  // work is transactional.
  @Override
  public Object getCategoriesWithRegItems(Continuation<? super List<CategoryWithRegItems>> continuation) {
    final String _sql = "Select * from categories order by position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, true, new Callable<List<CategoryWithRegItems>>() {
      @Override
      public List<CategoryWithRegItems> call() throws Exception {
        __db.beginTransaction();
        try {
          // The same eight category columns are resolved below, and a missing one throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCollapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollapsed");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
            final int _cursorIndexOfIsEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmpty");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            // Maps each category id to the list that will receive its items. The first cursor pass
            // only creates empty lists, so the fetch helper can fill them in one batched query
            // instead of one query per category.
            final LongSparseArray<ArrayList<RegItemWithReservations>> _collectionRegItems = new LongSparseArray<ArrayList<RegItemWithReservations>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A repeated id keeps the list it already has, so each distinct id gets exactly one
              // list.
              if (_collectionRegItems.get(_tmpKey) == null) {
                _collectionRegItems.put(_tmpKey, new ArrayList<RegItemWithReservations>());
              }
            }
            // Rewinds to before the first row, so the second loop can read every category again
            // from the start.
            _cursor.moveToPosition(-1);
            // After this call, each list holds one RegItemWithReservations for every reg_items row
            // whose categoryId equals its key. Ids with no items keep an empty list.
            __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItemWithReservations(_collectionRegItems);
            final List<CategoryWithRegItems> _result = new ArrayList<CategoryWithRegItems>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategoryWithRegItems _item;
              final Category _tmpCategory;
              // A Category is built unless every one of its columns is NULL, in which case the
              // entry carries a null category. The all-NULL case is what can arise when the
              // category side of a row is empty.
              if (! (_cursor.isNull(_cursorIndexOfCollapsed) && _cursor.isNull(_cursorIndexOfItemCount) && _cursor.isNull(_cursorIndexOfIsEmpty) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsEditable) && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPosition))) {
                final boolean _tmpIsEditable;
                final int _tmp;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                _tmpIsEditable = _tmp != 0;
                final boolean _tmpIsPrivate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
                _tmpIsPrivate = _tmp_1 != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpCategory = new Category(_tmpId,_tmpIsEditable,_tmpIsPrivate,_tmpName,_tmpPosition);
                final boolean _tmpIsCollapsed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCollapsed);
                _tmpIsCollapsed = _tmp_2 != 0;
                _tmpCategory.setCollapsed(_tmpIsCollapsed);
                final int _tmpItemCount;
                _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                _tmpCategory.setItemCount(_tmpItemCount);
                final boolean _tmpIsEmpty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmpty);
                _tmpIsEmpty = _tmp_3 != 0;
                _tmpCategory.setEmpty(_tmpIsEmpty);
              }  else  {
                _tmpCategory = null;
              }
              final ArrayList<RegItemWithReservations> _tmpRegItemsCollection;
              final long _tmpKey_1;
              // The key is read from `id` a second time to find this row's list. The first pass
              // put a list under every id, and the empty-list fallback covers a key with no entry.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpRegItemsCollection = _collectionRegItems.get(_tmpKey_1);
              if (_tmpRegItemsCollection == null) {
                _item = new CategoryWithRegItems(_tmpCategory,new ArrayList<RegItemWithReservations>());
              } else {
                // The list object from the map is used as is. If two rows carried the same id,
                // their CategoryWithRegItems entries would share one list.
                _item = new CategoryWithRegItems(_tmpCategory,_tmpRegItemsCollection);
              }
              _result.add(_item);
            }
            // Success is marked only after the whole tree has been built. Because the transaction
            // only reads, ending it changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released with the cursor, because this one-shot Callable is never
            // rerun.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // LiveData form of getCategoriesWithRegItems. It rebuilds the full category, item and
  // reservation tree after any change to any of the three tables, and each rerun happens inside
  // its own transaction.
  @Override
  public LiveData<List<CategoryWithRegItems>> getCategoriesWithRegItemsLiveData() {
    final String _sql = "Select * from categories order by position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are listed because the result draws on each of them. A change to a
    // reservation alone must re-emit, or the nested reservation lists would go stale. The `true`
    // argument makes the rerun transactional.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reservations","reg_items","categories"}, true, new Callable<List<CategoryWithRegItems>>() {
      @Override
      public List<CategoryWithRegItems> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCollapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollapsed");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
            final int _cursorIndexOfIsEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmpty");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            // Same two-pass scheme as the suspending version: collect ids, fill their lists with
            // one batched fetch, then build the result.
            final LongSparseArray<ArrayList<RegItemWithReservations>> _collectionRegItems = new LongSparseArray<ArrayList<RegItemWithReservations>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionRegItems.get(_tmpKey) == null) {
                _collectionRegItems.put(_tmpKey, new ArrayList<RegItemWithReservations>());
              }
            }
            // Rewinds the cursor so the second loop reads the categories again from the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItemWithReservations(_collectionRegItems);
            final List<CategoryWithRegItems> _result = new ArrayList<CategoryWithRegItems>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategoryWithRegItems _item;
              final Category _tmpCategory;
              // A null Category is produced only when all eight category columns of the row are
              // NULL.
              if (! (_cursor.isNull(_cursorIndexOfCollapsed) && _cursor.isNull(_cursorIndexOfItemCount) && _cursor.isNull(_cursorIndexOfIsEmpty) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsEditable) && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPosition))) {
                final boolean _tmpIsEditable;
                final int _tmp;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                _tmpIsEditable = _tmp != 0;
                final boolean _tmpIsPrivate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
                _tmpIsPrivate = _tmp_1 != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpCategory = new Category(_tmpId,_tmpIsEditable,_tmpIsPrivate,_tmpName,_tmpPosition);
                final boolean _tmpIsCollapsed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCollapsed);
                _tmpIsCollapsed = _tmp_2 != 0;
                _tmpCategory.setCollapsed(_tmpIsCollapsed);
                final int _tmpItemCount;
                _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                _tmpCategory.setItemCount(_tmpItemCount);
                final boolean _tmpIsEmpty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmpty);
                _tmpIsEmpty = _tmp_3 != 0;
                _tmpCategory.setEmpty(_tmpIsEmpty);
              }  else  {
                _tmpCategory = null;
              }
              final ArrayList<RegItemWithReservations> _tmpRegItemsCollection;
              final long _tmpKey_1;
              // Looks up this row's pre-filled list, falling back to a new empty list if the key
              // has none.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpRegItemsCollection = _collectionRegItems.get(_tmpKey_1);
              if (_tmpRegItemsCollection == null) {
                _item = new CategoryWithRegItems(_tmpCategory,new ArrayList<RegItemWithReservations>());
              } else {
                _item = new CategoryWithRegItems(_tmpCategory,_tmpRegItemsCollection);
              }
              _result.add(_item);
            }
            // Marks the read transaction successful only once every entry has been built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The statement is kept open across reruns, and the finalize below releases it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Ties release of the reused statement to garbage collection of this Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds reg items whose title contains the given text and returns one CategoryWithRegItems for
  // each joined row. A category therefore appears once for each matching item. The title is bound
  // as a parameter, not spliced into the SQL, so its text cannot change the statement.
  @Override
  public Object searchRegistry(final String title,
      Continuation<? super List<CategoryWithRegItems>> continuation) {
    // `'%' || ? || '%'` wraps the search text so it matches anywhere in the title. For example,
    // "mat" matches "Play Mat". SQLite LIKE ignores ASCII case by default, and a `%` or `_` inside
    // the text still acts as a wildcard. A null title makes the pattern NULL, so no row matches
    // and the result is empty.
    final String _sql = "Select * from reg_items INNER JOIN categories ON reg_items.categoryId == categories.id WHERE reg_items.title LIKE '%' ||?|| '%' order by position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title is bound as SQL NULL, giving the empty result described above rather than
    // throwing.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // The search and its two relation fetches run in one transaction, so all of them see the same
    // data.
    return CoroutinesRoom.execute(__db, true, new Callable<List<CategoryWithRegItems>>() {
      @Override
      public List<CategoryWithRegItems> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The join yields a column named `id` from each joined table. `_cursorIndexOfId` and
            // `_cursorIndexOfId_1` come from the same lookup with the same name, so both resolve
            // to the same index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCollapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollapsed");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
            final int _cursorIndexOfIsEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmpty");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            // The keys here come from the index found above for `id`, and the fetch helper treats
            // each key as a categoryId.
            final LongSparseArray<ArrayList<RegItemWithReservations>> _collectionRegItems = new LongSparseArray<ArrayList<RegItemWithReservations>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionRegItems.get(_tmpKey) == null) {
                _collectionRegItems.put(_tmpKey, new ArrayList<RegItemWithReservations>());
              }
            }
            // Rewinds the joined cursor before building the result rows.
            _cursor.moveToPosition(-1);
            // Each list is filled with every reg_items row whose categoryId equals its key, not
            // only the rows whose titles matched the search.
            __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItemWithReservations(_collectionRegItems);
            final List<CategoryWithRegItems> _result = new ArrayList<CategoryWithRegItems>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategoryWithRegItems _item;
              final Category _tmpCategory;
              // The category is left null only when every listed column of the row is NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCollapsed) && _cursor.isNull(_cursorIndexOfItemCount) && _cursor.isNull(_cursorIndexOfIsEmpty) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIsEditable) && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPosition))) {
                final boolean _tmpIsEditable;
                final int _tmp;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _cursor.getInt(_cursorIndexOfId_1);
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                _tmpIsEditable = _tmp != 0;
                final boolean _tmpIsPrivate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
                _tmpIsPrivate = _tmp_1 != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpCategory = new Category(_tmpId,_tmpIsEditable,_tmpIsPrivate,_tmpName,_tmpPosition);
                final boolean _tmpIsCollapsed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCollapsed);
                _tmpIsCollapsed = _tmp_2 != 0;
                _tmpCategory.setCollapsed(_tmpIsCollapsed);
                final int _tmpItemCount;
                _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                _tmpCategory.setItemCount(_tmpItemCount);
                final boolean _tmpIsEmpty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmpty);
                _tmpIsEmpty = _tmp_3 != 0;
                _tmpCategory.setEmpty(_tmpIsEmpty);
              }  else  {
                _tmpCategory = null;
              }
              final ArrayList<RegItemWithReservations> _tmpRegItemsCollection;
              final long _tmpKey_1;
              // Rows that share a key receive the same list object from the map.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpRegItemsCollection = _collectionRegItems.get(_tmpKey_1);
              if (_tmpRegItemsCollection == null) {
                _item = new CategoryWithRegItems(_tmpCategory,new ArrayList<RegItemWithReservations>());
              } else {
                _item = new CategoryWithRegItems(_tmpCategory,_tmpRegItemsCollection);
              }
              _result.add(_item);
            }
            // Success is set after the full result has been built, then the finally blocks close
            // the cursor, release the statement and end the transaction.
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
    }, continuation);
  }

  // Fills the lists in `_map`, which is keyed by categoryId, with RegItemWithReservations built
  // from matching `reg_items` rows. It mutates the caller's lists in place and returns nothing.
  // Every value in the map must be a non-null list, since rows are appended to it.
  private void __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItemWithReservations(
      final LongSparseArray<ArrayList<RegItemWithReservations>> _map) {
    // An empty map means there is nothing to fetch. Returning early also avoids building an `IN
    // ()` clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters per statement, so a larger key set is split into
    // chunks of at most RoomDatabase.MAX_BIND_PARAMETER_CNT, each fetched by a recursive call. If
    // the limit is 999, then 2,100 keys give chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<RegItemWithReservations>> _tmpInnerMap = new LongSparseArray<ArrayList<RegItemWithReservations>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as `_map`, so lists filled by the recursive
        // call are the caller's own lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and replaced with a fresh empty map, and the counter
        // restarts at zero.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItemWithReservations(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RegItemWithReservations>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk. When the key count is an exact multiple of the
      // limit, `_tmpIndex` is 0 and nothing is left to fetch.
      if (_tmpIndex > 0) {
        __fetchRelationshipregItemsAsstBabyliBabylistDataModelsRegItemWithReservations(_tmpInnerMap);
      }
      // The chunked path has already done all the work, so the single-query code below must not
      // run for the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly. `thumb` and `large` are read back into one ImageResponse,
    // not into separate fields.
    _stringBuilder.append("SELECT `isGroupGift`,`id`,`affiliateUrl`,`canEnableGroupGift`,`categoryId`,`createdAt`,`descriptionUrl`,`groupGiftingDisabledMessage`,`groupGiftFundedAmount`,`groupGiftGoalAmount`,`isAvailableOnBabylist`,`isActive`,`isBabylistProductDiscontinued`,`isCashGift`,`isCrowdfund`,`isFavorite`,`itemType`,`note`,`offers`,`originalUrl`,`row`,`price`,`productId`,`reservedQuantity`,`showGroupGiftToggle`,`store`,`title`,`totalQuantity`,`thumb`,`large` FROM `reg_items` WHERE `categoryId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated `?` for each key. For example, 3 keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, matching the placeholders just written.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which for a LongSparseArray is ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing. Without a categoryId
      // column no row can be assigned to a parent, so the method returns with the lists unchanged,
      // and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Every other column may also be absent. Each index is checked against -1 before use, and an
      // absent column leaves that RegItem field at its default.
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
      // Maps each reg item id to its future reservation list. As before, a first pass creates the
      // empty lists so one batched reservation fetch can fill them all.
      final LongSparseArray<ArrayList<Reservation>> _collectionReservations = new LongSparseArray<ArrayList<Reservation>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The reservation key is this row's reg item `id`, not its categoryId.
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (_collectionReservations.get(_tmpKey) == null) {
          _collectionReservations.put(_tmpKey, new ArrayList<Reservation>());
        }
      }
      // Rewinds to the first reg item row for the building pass.
      _cursor.moveToPosition(-1);
      // After this call, each list holds the reservations whose regItemId equals its key.
      __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(_collectionReservations);
      while (_cursor.moveToNext()) {
        // Finds the parent category's list from the row's categoryId. A null result means that
        // categoryId is not a key of this map, and the row is skipped.
        final ArrayList<RegItemWithReservations> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RegItem _tmpItem;
          // A RegItem is built unless every selected column is absent or NULL, and an absent
          // column counts as NULL. If all of them are, the item is null but is still added with
          // its reservations below.
          if (! ((_cursorIndexOfIsGroupGift == -1 || _cursor.isNull(_cursorIndexOfIsGroupGift)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfAffiliateUrl == -1 || _cursor.isNull(_cursorIndexOfAffiliateUrl)) && (_cursorIndexOfCanEnableGroupGift == -1 || _cursor.isNull(_cursorIndexOfCanEnableGroupGift)) && (_cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfDescriptionUrl == -1 || _cursor.isNull(_cursorIndexOfDescriptionUrl)) && (_cursorIndexOfGroupGiftingDisabledMessage == -1 || _cursor.isNull(_cursorIndexOfGroupGiftingDisabledMessage)) && (_cursorIndexOfGroupGiftFundedAmount == -1 || _cursor.isNull(_cursorIndexOfGroupGiftFundedAmount)) && (_cursorIndexOfGroupGiftGoalAmount == -1 || _cursor.isNull(_cursorIndexOfGroupGiftGoalAmount)) && (_cursorIndexOfIsAvailableOnBabylist == -1 || _cursor.isNull(_cursorIndexOfIsAvailableOnBabylist)) && (_cursorIndexOfIsActive == -1 || _cursor.isNull(_cursorIndexOfIsActive)) && (_cursorIndexOfIsBabylistProductDiscontinued == -1 || _cursor.isNull(_cursorIndexOfIsBabylistProductDiscontinued)) && (_cursorIndexOfIsCashGift == -1 || _cursor.isNull(_cursorIndexOfIsCashGift)) && (_cursorIndexOfIsCrowdfund == -1 || _cursor.isNull(_cursorIndexOfIsCrowdfund)) && (_cursorIndexOfIsFavorite == -1 || _cursor.isNull(_cursorIndexOfIsFavorite)) && (_cursorIndexOfItemType == -1 || _cursor.isNull(_cursorIndexOfItemType)) && (_cursorIndexOfNote == -1 || _cursor.isNull(_cursorIndexOfNote)) && (_cursorIndexOfOffers == -1 || _cursor.isNull(_cursorIndexOfOffers)) && (_cursorIndexOfOriginalUrl == -1 || _cursor.isNull(_cursorIndexOfOriginalUrl)) && (_cursorIndexOfRow == -1 || _cursor.isNull(_cursorIndexOfRow)) && (_cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice)) && (_cursorIndexOfProductId == -1 || _cursor.isNull(_cursorIndexOfProductId)) && (_cursorIndexOfReservedQuantity == -1 || _cursor.isNull(_cursorIndexOfReservedQuantity)) && (_cursorIndexOfShowGroupGiftToggle == -1 || _cursor.isNull(_cursorIndexOfShowGroupGiftToggle)) && (_cursorIndexOfStore == -1 || _cursor.isNull(_cursorIndexOfStore)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfTotalQuantity == -1 || _cursor.isNull(_cursorIndexOfTotalQuantity)) && (_cursorIndexOfThumb == -1 || _cursor.isNull(_cursorIndexOfThumb)) && (_cursorIndexOfLarge == -1 || _cursor.isNull(_cursorIndexOfLarge)))) {
            final ImageResponse _tmpImageUrls;
            // An ImageResponse exists only when `thumb` or `large` holds a value. Otherwise the
            // item's image urls are null rather than an object with two null fields.
            if (((_cursorIndexOfThumb != -1 && !_cursor.isNull(_cursorIndexOfThumb))) || (_cursorIndexOfLarge != -1 && !_cursor.isNull(_cursorIndexOfLarge))) {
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
              _tmpImageUrls = new ImageResponse(_tmpThumb,_tmpLarge);
            }  else  {
              _tmpImageUrls = null;
            }
            // RegItem has a no-argument constructor, so each present column is copied in through
            // its own setter. Booleans use the same non-zero test as the category code.
            _tmpItem = new RegItem();
            if (_cursorIndexOfIsGroupGift != -1) {
              final boolean _tmpIsGroupGift;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsGroupGift);
              _tmpIsGroupGift = _tmp != 0;
              _tmpItem.setGroupGift(_tmpIsGroupGift);
            }
            if (_cursorIndexOfId != -1) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpItem.setId(_tmpId);
            }
            if (_cursorIndexOfAffiliateUrl != -1) {
              final String _tmpAffiliateUrl;
              _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
              _tmpItem.setAffiliateUrl(_tmpAffiliateUrl);
            }
            if (_cursorIndexOfCanEnableGroupGift != -1) {
              final boolean _tmpCanEnableGroupGift;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanEnableGroupGift);
              _tmpCanEnableGroupGift = _tmp_1 != 0;
              _tmpItem.setCanEnableGroupGift(_tmpCanEnableGroupGift);
            }
            if (_cursorIndexOfCategoryId != -1) {
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              _tmpItem.setCategoryId(_tmpCategoryId);
            }
            if (_cursorIndexOfCreatedAt != -1) {
              final String _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              _tmpItem.setCreatedAt(_tmpCreatedAt);
            }
            if (_cursorIndexOfDescriptionUrl != -1) {
              final String _tmpDescriptionUrl;
              _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
              _tmpItem.setDescriptionUrl(_tmpDescriptionUrl);
            }
            if (_cursorIndexOfGroupGiftingDisabledMessage != -1) {
              final String _tmpGroupGiftingDisabledMessage;
              _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
              _tmpItem.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
            }
            if (_cursorIndexOfGroupGiftFundedAmount != -1) {
              final double _tmpGroupGiftFundedAmount;
              _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
              _tmpItem.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
            }
            if (_cursorIndexOfGroupGiftGoalAmount != -1) {
              final double _tmpGroupGiftGoalAmount;
              _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
              _tmpItem.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
            }
            if (_cursorIndexOfIsAvailableOnBabylist != -1) {
              final boolean _tmpIsAvailableOnBabylist;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist);
              _tmpIsAvailableOnBabylist = _tmp_2 != 0;
              _tmpItem.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
            }
            if (_cursorIndexOfIsActive != -1) {
              final boolean _tmpIsActive;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp_3 != 0;
              _tmpItem.setActive(_tmpIsActive);
            }
            if (_cursorIndexOfIsBabylistProductDiscontinued != -1) {
              final boolean _tmpIsBabylistProductDiscontinued;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued);
              _tmpIsBabylistProductDiscontinued = _tmp_4 != 0;
              _tmpItem.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
            }
            if (_cursorIndexOfIsCashGift != -1) {
              final boolean _tmpIsCashGift;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsCashGift);
              _tmpIsCashGift = _tmp_5 != 0;
              _tmpItem.setCashGift(_tmpIsCashGift);
            }
            if (_cursorIndexOfIsCrowdfund != -1) {
              final boolean _tmpIsCrowdfund;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsCrowdfund);
              _tmpIsCrowdfund = _tmp_6 != 0;
              _tmpItem.setCrowdfund(_tmpIsCrowdfund);
            }
            if (_cursorIndexOfIsFavorite != -1) {
              final boolean _tmpIsFavorite;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_7 != 0;
              _tmpItem.setFavorite(_tmpIsFavorite);
            }
            if (_cursorIndexOfItemType != -1) {
              final String _tmpItemType;
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
              _tmpItem.setItemType(_tmpItemType);
            }
            if (_cursorIndexOfNote != -1) {
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              _tmpItem.setNote(_tmpNote);
            }
            if (_cursorIndexOfOffers != -1) {
              final List _tmpOffers;
              // `offers` is stored as a single string column and turned back into a list by
              // ItemOffersTypeConverter.
              _tmpOffers = ItemOffersTypeConverter.toOffersList(_cursor.getString(_cursorIndexOfOffers));
              _tmpItem.setOffers(_tmpOffers);
            }
            if (_cursorIndexOfOriginalUrl != -1) {
              final String _tmpOriginalUrl;
              _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
              _tmpItem.setOriginalUrl(_tmpOriginalUrl);
            }
            if (_cursorIndexOfRow != -1) {
              final int _tmpRow;
              _tmpRow = _cursor.getInt(_cursorIndexOfRow);
              _tmpItem.setRow(_tmpRow);
            }
            if (_cursorIndexOfPrice != -1) {
              final String _tmpPrice;
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              _tmpItem.setPrice(_tmpPrice);
            }
            if (_cursorIndexOfProductId != -1) {
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              _tmpItem.setProductId(_tmpProductId);
            }
            if (_cursorIndexOfReservedQuantity != -1) {
              final int _tmpReservedQuantity;
              _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
              _tmpItem.setReservedQuantity(_tmpReservedQuantity);
            }
            if (_cursorIndexOfShowGroupGiftToggle != -1) {
              final boolean _tmpShowGroupGiftToggle;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle);
              _tmpShowGroupGiftToggle = _tmp_8 != 0;
              _tmpItem.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
            }
            if (_cursorIndexOfStore != -1) {
              final String _tmpStore;
              _tmpStore = _cursor.getString(_cursorIndexOfStore);
              _tmpItem.setStore(_tmpStore);
            }
            if (_cursorIndexOfTitle != -1) {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _tmpItem.setTitle(_tmpTitle);
            }
            if (_cursorIndexOfTotalQuantity != -1) {
              final int _tmpTotalQuantity;
              _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
              _tmpItem.setTotalQuantity(_tmpTotalQuantity);
            }
            // Image urls are set last, from the ImageResponse built above, and may be null.
            _tmpItem.setImageUrls(_tmpImageUrls);
          }  else  {
            // A null item is kept, not dropped, so the parent list still gets an entry for this
            // row.
            _tmpItem = null;
          }
          final ArrayList<Reservation> _tmpReservationsCollection;
          final long _tmpKey_1;
          // Looks up this item's reservations by its id, using the map filled by the reservation
          // fetch.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpReservationsCollection = _collectionReservations.get(_tmpKey_1);
          final List<Reservation> _tmpList;
          // An item with no reservations entry gets a new empty list, so the entry never holds a
          // null list.
          if (_tmpReservationsCollection == null) {
            _tmpList = new ArrayList<Reservation>();
          } else {
            _tmpList = _tmpReservationsCollection;
          }
          // Items are appended in cursor order. The IN query has no ORDER BY, so their order
          // within a list is whatever order SQLite returns.
          _tmpRelation.add(new RegItemWithReservations(_tmpItem, _tmpList));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the lists in `_map`, which is keyed by reg item id, with Reservation objects read from
  // `reservations` rows whose regItemId is a key. Like the reg item helper, it mutates the
  // caller's lists in place and splits oversized key sets into chunks.
  private void __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(
      final LongSparseArray<ArrayList<Reservation>> _map) {
    // An empty key set returns at once and no query is built.
    if (_map.isEmpty()) {
      return;
    }
    // Splits keys beyond the bind parameter limit into chunks that share the caller's list
    // objects, and fetches each chunk with a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Reservation>> _tmpInnerMap = new LongSparseArray<ArrayList<Reservation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Reservation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining partial chunk, if one exists.
      if (_tmpIndex > 0) {
        __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // `regItem` and `trackingInfos` are stored as strings, which the type converters below turn
    // back into objects.
    _stringBuilder.append("SELECT `regItemId`,`id`,`displayTitle`,`email`,`giftAmount`,`isGroupGiftContribution`,`isPurchased`,`lastReminderSentAt`,`name`,`note`,`orderNumber`,`purchasedAt`,`quantity`,`regItem`,`reservationDatetime`,`storeName`,`trackingInfos` FROM `reservations` WHERE `regItemId` IN (");
    final int _inputSize = _map.size();
    // One `?` is written per key, and one argument per key is bound in ascending key order below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Rows whose regItemId is NULL never match, because `NULL IN (...)` is not true in SQL.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a regItemId column no reservation can be linked to an item, so the method returns
      // with the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "regItemId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRegItemId = CursorUtil.getColumnIndex(_cursor, "regItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndex(_cursor, "displayTitle");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfGiftAmount = CursorUtil.getColumnIndex(_cursor, "giftAmount");
      final int _cursorIndexOfIsGroupGiftContribution = CursorUtil.getColumnIndex(_cursor, "isGroupGiftContribution");
      final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndex(_cursor, "isPurchased");
      final int _cursorIndexOfLastReminderSentAt = CursorUtil.getColumnIndex(_cursor, "lastReminderSentAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndex(_cursor, "orderNumber");
      final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndex(_cursor, "purchasedAt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfRegItem = CursorUtil.getColumnIndex(_cursor, "regItem");
      final int _cursorIndexOfReservationDatetime = CursorUtil.getColumnIndex(_cursor, "reservationDatetime");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndex(_cursor, "storeName");
      final int _cursorIndexOfTrackingInfos = CursorUtil.getColumnIndex(_cursor, "trackingInfos");
      while (_cursor.moveToNext()) {
        // A row whose regItemId is not a key of this map is skipped.
        final ArrayList<Reservation> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Reservation _item_1;
          final int _tmpId;
          // Each field falls back to 0, 0.0, false or null when its column is absent. All sixteen
          // values then go to the Reservation constructor in this order, and regItemId is set
          // separately afterwards.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpDisplayTitle;
          if (_cursorIndexOfDisplayTitle == -1) {
            _tmpDisplayTitle = null;
          } else {
            _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
          }
          final String _tmpEmail;
          if (_cursorIndexOfEmail == -1) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final double _tmpGiftAmount;
          if (_cursorIndexOfGiftAmount == -1) {
            _tmpGiftAmount = 0.0;
          } else {
            _tmpGiftAmount = _cursor.getDouble(_cursorIndexOfGiftAmount);
          }
          final boolean _tmpIsGroupGiftContribution;
          if (_cursorIndexOfIsGroupGiftContribution == -1) {
            _tmpIsGroupGiftContribution = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroupGiftContribution);
            _tmpIsGroupGiftContribution = _tmp != 0;
          }
          final boolean _tmpIsPurchased;
          if (_cursorIndexOfIsPurchased == -1) {
            _tmpIsPurchased = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPurchased);
            _tmpIsPurchased = _tmp_1 != 0;
          }
          final String _tmpLastReminderSentAt;
          if (_cursorIndexOfLastReminderSentAt == -1) {
            _tmpLastReminderSentAt = null;
          } else {
            _tmpLastReminderSentAt = _cursor.getString(_cursorIndexOfLastReminderSentAt);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpNote;
          if (_cursorIndexOfNote == -1) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final String _tmpOrderNumber;
          if (_cursorIndexOfOrderNumber == -1) {
            _tmpOrderNumber = null;
          } else {
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
          }
          final String _tmpPurchasedAt;
          if (_cursorIndexOfPurchasedAt == -1) {
            _tmpPurchasedAt = null;
          } else {
            _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
          }
          final int _tmpQuantity;
          if (_cursorIndexOfQuantity == -1) {
            _tmpQuantity = 0;
          } else {
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          }
          final RegItem _tmpRegItem;
          if (_cursorIndexOfRegItem == -1) {
            _tmpRegItem = null;
          } else {
            // The `regItem` column holds a string that RegItemTypeConverter turns into an embedded
            // RegItem copy, separate from the RegItem objects built in the reg item helper.
            _tmpRegItem = RegItemTypeConverter.toEmbeddedRegItem(_cursor.getString(_cursorIndexOfRegItem));
          }
          final String _tmpReservationDatetime;
          if (_cursorIndexOfReservationDatetime == -1) {
            _tmpReservationDatetime = null;
          } else {
            _tmpReservationDatetime = _cursor.getString(_cursorIndexOfReservationDatetime);
          }
          final String _tmpStoreName;
          if (_cursorIndexOfStoreName == -1) {
            _tmpStoreName = null;
          } else {
            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
          }
          final List _tmpTrackingInfos;
          if (_cursorIndexOfTrackingInfos == -1) {
            _tmpTrackingInfos = null;
          } else {
            // The `trackingInfos` string is converted back into a list by
            // TrackingInfosTypeConverter.
            _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_cursor.getString(_cursorIndexOfTrackingInfos));
          }
          _item_1 = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
          // regItemId is an Integer, so it is checked with isNull and a NULL column stays null
          // instead of becoming 0. An absent column skips the setter entirely.
          if (_cursorIndexOfRegItemId != -1) {
            final Integer _tmpRegItemId;
            if (_cursor.isNull(_cursorIndexOfRegItemId)) {
              _tmpRegItemId = null;
            } else {
              _tmpRegItemId = _cursor.getInt(_cursorIndexOfRegItemId);
            }
            _item_1.setRegItemId(_tmpRegItemId);
          }
          // Reservations are appended in cursor order to the list owned by their reg item.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
