/*
 * Stores and reads registry items in the reg_items table and, for one item, gathers its rows from
 * the reservations table. Writes use statement objects built once in the constructor: an
 * insert-or-replace, a delete by id, an update by id and a whole-table delete. Each suspend write
 * wraps its statement in beginTransaction, setTransactionSuccessful and endTransaction inside a
 * Callable passed to a.a with __db and the continuation. Reads bind their arguments, then copy
 * each cursor row field by field into a RegItem: 0/1 integers become booleans, offers text goes
 * through ItemOffersTypeConverter, and the thumb and large columns become an ImageResponse.
 * getRegItems runs without a Callable, getRegItemsLiveData gives its Callable to the invalidation
 * tracker, and getRegItemWithReservations reads one row and then fills its reservations through a
 * batched IN query.
 */
package st.babyli.babylist.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import st.babyli.babylist.data.models.ItemOffersTypeConverter;
import st.babyli.babylist.data.models.ProductIdCounts;
import st.babyli.babylist.data.models.RegItem;
import st.babyli.babylist.data.models.RegItemTypeConverter;
import st.babyli.babylist.data.models.RegItemWithReservations;
import st.babyli.babylist.data.models.Reservation;
import st.babyli.babylist.data.models.TrackingInfosTypeConverter;
import st.babyli.babylist.network.responses.ImageResponse;

/**
 * Every adapter and query shares the single __db handle. The statement holders are built once and
 * reused on every call, so the SQL they return must stay in step with the columns of reg_items and
 * with the bind methods.
 */
public final class RegItemDao_Impl implements RegItemDao {
  /**
   * Handle used to open cursors, run transactions and reach the invalidation tracker; set once in
   * the constructor and never replaced.
   */
  private final l_2 __db;

  /**
   * Insert holder whose SQL is INSERT OR REPLACE, so inserting a RegItem whose key clashes with an
   * existing row replaces that row instead of failing. Example: inserting id 7 twice leaves one
   * row holding the second item's values.
   */
  private final e_2<RegItem> __insertionAdapterOfRegItem;

  /**
   * Delete holder that matches on id alone; every other field of the RegItem passed in plays no
   * part in choosing the row.
   */
  private final d<RegItem> __deletionAdapterOfRegItem;

  /**
   * Update holder whose SQL is UPDATE OR ABORT keyed on id; a RegItem whose id matches no row
   * changes nothing and adds nothing.
   */
  private final d<RegItem> __updateAdapterOfRegItem;

  /**
   * Holds the unconditional DELETE FROM reg_items; deleteAllItems acquires it and gives it back on
   * every call.
   */
  private final s __preparedStmtOfDeleteAllItems;

  /**
   * Builds the four statement holders against the same __db. No SQL runs here; each query only
   * runs when a public method uses its holder.
   */
  public RegItemDao_Impl(l_2 __db) {
    this.__db = __db;
    // bind relies on the column order in createQuery: 30 column names and 30 question marks,
    // numbered 1 to 30 from left to right.
    this.__insertionAdapterOfRegItem = new e_2<RegItem>(__db) {
      @Override
      public String createQuery() {
        // The 30 names must keep the same order as the placeholder numbers in bind below. Moving a
        // column without renumbering would quietly store values in the wrong columns, since many
        // of them share a type.
        return "INSERT OR REPLACE INTO `reg_items` (`isGroupGift`,`id`,`affiliateUrl`,`canEnableGroupGift`,`categoryId`,`createdAt`,`descriptionUrl`,`groupGiftingDisabledMessage`,`groupGiftFundedAmount`,`groupGiftGoalAmount`,`isAvailableOnBabylist`,`isActive`,`isBabylistProductDiscontinued`,`isCashGift`,`isCrowdfund`,`isFavorite`,`itemType`,`note`,`offers`,`originalUrl`,`row`,`price`,`productId`,`reservedQuantity`,`showGroupGiftToggle`,`store`,`title`,`totalQuantity`,`thumb`,`large`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, RegItem value) {
        final int _tmp;
        // Booleans are stored as 1 or 0. Every reader turns any non-zero integer back into true.
        _tmp = value.isGroupGift() ? 1 : 0;
        stmt.i0(1, _tmp);
        // Placeholder 2 is id, the column that the delete and update statements match on.
        stmt.i0(2, value.getId());
        // Nullable-string pattern used throughout: a null getter result never reaches C and takes
        // the separate S0 branch instead, so null and text are written through different calls.
        if (value.getAffiliateUrl() == null) {
          stmt.S0(3);
        } else {
          stmt.C(3, value.getAffiliateUrl());
        }
        final int _tmp_1;
        // canEnableGroupGift is read with a getter that has no "is" prefix, unlike the other
        // flags, but it is stored the same way as 1 or 0.
        _tmp_1 = value.getCanEnableGroupGift() ? 1 : 0;
        stmt.i0(4, _tmp_1);
        // categoryId is an int bound without a null check; getRegItemsByCategoryId filters on this
        // column.
        stmt.i0(5, value.getCategoryId());
        if (value.getCreatedAt() == null) {
          stmt.S0(6);
        } else {
          stmt.C(6, value.getCreatedAt());
        }
        if (value.getDescriptionUrl() == null) {
          stmt.S0(7);
        } else {
          stmt.C(7, value.getDescriptionUrl());
        }
        if (value.getGroupGiftingDisabledMessage() == null) {
          stmt.S0(8);
        } else {
          stmt.C(8, value.getGroupGiftingDisabledMessage());
        }
        // Both group-gift amounts are doubles, bound at 9 and 10 and read back with getDouble, so
        // fractional amounts keep their double value.
        stmt.P(9, value.getGroupGiftFundedAmount());
        stmt.P(10, value.getGroupGiftGoalAmount());
        final int _tmp_2;
        _tmp_2 = value.isAvailableOnBabylist() ? 1 : 0;
        stmt.i0(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isActive() ? 1 : 0;
        stmt.i0(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isBabylistProductDiscontinued() ? 1 : 0;
        stmt.i0(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCashGift() ? 1 : 0;
        stmt.i0(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCrowdfund() ? 1 : 0;
        stmt.i0(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isFavorite() ? 1 : 0;
        stmt.i0(16, _tmp_7);
        if (value.getItemType() == null) {
          stmt.S0(17);
        } else {
          stmt.C(17, value.getItemType());
        }
        if (value.getNote() == null) {
          stmt.S0(18);
        } else {
          stmt.C(18, value.getNote());
        }
        final String _tmp_8;
        // Offers are turned into one string by ItemOffersTypeConverter before binding. If the
        // converter returns null, column 19 takes the null branch, and readers later pass whatever
        // text they find to toOffersList.
        _tmp_8 = ItemOffersTypeConverter.fromOffersList(value.getOffers());
        if (_tmp_8 == null) {
          stmt.S0(19);
        } else {
          stmt.C(19, _tmp_8);
        }
        if (value.getOriginalUrl() == null) {
          stmt.S0(20);
        } else {
          stmt.C(20, value.getOriginalUrl());
        }
        // row is stored as an int. Every list query sorts on it in descending order, so an item
        // with row 5 is listed before one with row 2.
        stmt.i0(21, value.getRow());
        if (value.getPrice() == null) {
          stmt.S0(22);
        } else {
          stmt.C(22, value.getPrice());
        }
        // productId is a plain int; getProductIdCounts groups and counts on it, and
        // getRegItemsByProductId filters on it.
        stmt.i0(23, value.getProductId());
        // reservedQuantity and totalQuantity (at 28) are stored as given; this class does not
        // compare or check them against each other.
        stmt.i0(24, value.getReservedQuantity());
        final int _tmp_9;
        _tmp_9 = value.getShowGroupGiftToggle() ? 1 : 0;
        stmt.i0(25, _tmp_9);
        if (value.getStore() == null) {
          stmt.S0(26);
        } else {
          stmt.C(26, value.getStore());
        }
        if (value.getTitle() == null) {
          stmt.S0(27);
        } else {
          stmt.C(27, value.getTitle());
        }
        stmt.i0(28, value.getTotalQuantity());
        // The nested image pair is flattened into the last two columns, thumb at 29 and large at
        // 30. Readers rebuild it from those two columns.
        final ImageResponse _tmpImageUrls = value.getImageUrls();
        if (_tmpImageUrls != null) {
          if (_tmpImageUrls.getThumb() == null) {
            stmt.S0(29);
          } else {
            stmt.C(29, _tmpImageUrls.getThumb());
          }
          // Each image field is checked on its own, so an ImageResponse with only one non-null URL
          // stores that URL and writes the other column through the null branch.
          if (_tmpImageUrls.getLarge() == null) {
            stmt.S0(30);
          } else {
            stmt.C(30, _tmpImageUrls.getLarge());
          }
        } else {
          // A null ImageResponse writes both columns the same way as an ImageResponse whose thumb
          // and large are both null. Readers return null imageUrls in either case, so new
          // ImageResponse(null, null) comes back as null imageUrls.
          stmt.S0(29);
          stmt.S0(30);
        }
      }
    };
    // The delete SQL has a single placeholder, so deleting an item whose id matches no row removes
    // nothing.
    this.__deletionAdapterOfRegItem = new d<RegItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reg_items` WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, RegItem value) {
        // Only the id is bound, so an out-of-date RegItem object still deletes whatever row
        // currently has that id.
        stmt.i0(1, value.getId());
      }
    };
    // The update SQL has 31 placeholders: the same 30 column values as the insert, in the same
    // order, then id again for the WHERE clause.
    this.__updateAdapterOfRegItem = new d<RegItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement rather than replace rows, which
        // differs from the insert's OR REPLACE.
        return "UPDATE OR ABORT `reg_items` SET `isGroupGift` = ?,`id` = ?,`affiliateUrl` = ?,`canEnableGroupGift` = ?,`categoryId` = ?,`createdAt` = ?,`descriptionUrl` = ?,`groupGiftingDisabledMessage` = ?,`groupGiftFundedAmount` = ?,`groupGiftGoalAmount` = ?,`isAvailableOnBabylist` = ?,`isActive` = ?,`isBabylistProductDiscontinued` = ?,`isCashGift` = ?,`isCrowdfund` = ?,`isFavorite` = ?,`itemType` = ?,`note` = ?,`offers` = ?,`originalUrl` = ?,`row` = ?,`price` = ?,`productId` = ?,`reservedQuantity` = ?,`showGroupGiftToggle` = ?,`store` = ?,`title` = ?,`totalQuantity` = ?,`thumb` = ?,`large` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, RegItem value) {
        final int _tmp;
        _tmp = value.isGroupGift() ? 1 : 0;
        stmt.i0(1, _tmp);
        // id is also written into the SET list. Because placeholder 31 uses the same getId(), the
        // row keeps its key.
        stmt.i0(2, value.getId());
        if (value.getAffiliateUrl() == null) {
          stmt.S0(3);
        } else {
          stmt.C(3, value.getAffiliateUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getCanEnableGroupGift() ? 1 : 0;
        stmt.i0(4, _tmp_1);
        stmt.i0(5, value.getCategoryId());
        if (value.getCreatedAt() == null) {
          stmt.S0(6);
        } else {
          stmt.C(6, value.getCreatedAt());
        }
        if (value.getDescriptionUrl() == null) {
          stmt.S0(7);
        } else {
          stmt.C(7, value.getDescriptionUrl());
        }
        if (value.getGroupGiftingDisabledMessage() == null) {
          stmt.S0(8);
        } else {
          stmt.C(8, value.getGroupGiftingDisabledMessage());
        }
        stmt.P(9, value.getGroupGiftFundedAmount());
        stmt.P(10, value.getGroupGiftGoalAmount());
        final int _tmp_2;
        _tmp_2 = value.isAvailableOnBabylist() ? 1 : 0;
        stmt.i0(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isActive() ? 1 : 0;
        stmt.i0(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isBabylistProductDiscontinued() ? 1 : 0;
        stmt.i0(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCashGift() ? 1 : 0;
        stmt.i0(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCrowdfund() ? 1 : 0;
        stmt.i0(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isFavorite() ? 1 : 0;
        stmt.i0(16, _tmp_7);
        if (value.getItemType() == null) {
          stmt.S0(17);
        } else {
          stmt.C(17, value.getItemType());
        }
        if (value.getNote() == null) {
          stmt.S0(18);
        } else {
          stmt.C(18, value.getNote());
        }
        final String _tmp_8;
        // Same offers conversion as the insert path, so both paths store the same text for the
        // same list.
        _tmp_8 = ItemOffersTypeConverter.fromOffersList(value.getOffers());
        if (_tmp_8 == null) {
          stmt.S0(19);
        } else {
          stmt.C(19, _tmp_8);
        }
        if (value.getOriginalUrl() == null) {
          stmt.S0(20);
        } else {
          stmt.C(20, value.getOriginalUrl());
        }
        stmt.i0(21, value.getRow());
        if (value.getPrice() == null) {
          stmt.S0(22);
        } else {
          stmt.C(22, value.getPrice());
        }
        stmt.i0(23, value.getProductId());
        stmt.i0(24, value.getReservedQuantity());
        final int _tmp_9;
        _tmp_9 = value.getShowGroupGiftToggle() ? 1 : 0;
        stmt.i0(25, _tmp_9);
        if (value.getStore() == null) {
          stmt.S0(26);
        } else {
          stmt.C(26, value.getStore());
        }
        if (value.getTitle() == null) {
          stmt.S0(27);
        } else {
          stmt.C(27, value.getTitle());
        }
        stmt.i0(28, value.getTotalQuantity());
        // Image columns follow the same flattening as the insert. A null ImageResponse and an
        // ImageResponse with both fields null again end up written the same way.
        final ImageResponse _tmpImageUrls = value.getImageUrls();
        if (_tmpImageUrls != null) {
          if (_tmpImageUrls.getThumb() == null) {
            stmt.S0(29);
          } else {
            stmt.C(29, _tmpImageUrls.getThumb());
          }
          if (_tmpImageUrls.getLarge() == null) {
            stmt.S0(30);
          } else {
            stmt.C(30, _tmpImageUrls.getLarge());
          }
        } else {
          stmt.S0(29);
          stmt.S0(30);
        }
        // Placeholder 31 feeds WHERE id = ?. Example: an item with id 12 produces SET ... id = 12
        // ... WHERE id = 12, so the update can only rewrite the row it matched and never move it
        // to another id.
        stmt.i0(31, value.getId());
      }
    };
    // A fixed statement with no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAllItems = new s(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of reg_items goes. The statement names only
        // reg_items, so rows in reservations are not in it.
        final String _query = "DELETE FROM reg_items";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one item inside its own transaction. The Callable returns a0.a, the only
   * value the continuation receives, so callers learn of success only by the absence of an
   * exception.
   */
  @Override
  public Object insertRegItem(final RegItem item, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        // beginTransaction comes before the insert and endTransaction sits in finally. If insert
        // throws, setTransactionSuccessful is skipped and the transaction still ends without being
        // marked successful.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRegItem.insert(item);
          // Marked successful only after insert returns normally; moving this line before the
          // insert would mark a failed write as successful.
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole list under one transaction, so a failure on any element leaves the batch
   * unmarked as successful. Because of OR REPLACE, two list elements with the same id leave a
   * single row.
   */
  @Override
  public Object insertRegItems(final List<RegItem> items,
      final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        // Same begin, mark, end order as insertRegItem, shared by all the list and single-item
        // writes below.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRegItem.insert(items);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes by id inside a transaction. handle's return value is dropped, so callers cannot tell
   * whether a row was actually removed.
   */
  @Override
  public Object deleteRegItem(final RegItem item, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the id of item is used, through the delete holder's bind.
          __deletionAdapterOfRegItem.handle(item);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties reg_items inside one transaction and returns a0.a when done.
   */
  @Override
  public Object deleteAllItems(final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        // The statement is taken before the transaction opens and given back in the finally only
        // after endTransaction, so it is released whether the delete succeeds or throws.
        final f_2 _stmt = __preparedStmtOfDeleteAllItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.H();
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction; reversing the two would give the statement back
          // while the transaction that used it is still open.
          __preparedStmtOfDeleteAllItems.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the row whose id equals item.getId(). Unlike insertRegItem, a missing row stays
   * missing and is not created.
   */
  @Override
  public Object updateRegItem(final RegItem item, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update holder for this one item; its result count is not passed back to the
          // caller.
          __updateAdapterOfRegItem.handle(item);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Applies the update statement to each item of the list under one transaction, so a failure on
   * any item leaves the whole batch unmarked as successful.
   */
  @Override
  public Object updateRegItems(final List<RegItem> items, final kotlin.e0.d<? super a0> continuation) {
    return a.a(__db, true, new Callable<a0>() {
      @Override
      public a0 call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple takes the list as given. Items whose ids match no row change nothing,
          // while the others are still updated in the same transaction.
          __updateAdapterOfRegItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return a0.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reads a single item by id. The continuation receives null when no row matches. The second
   * argument to a.a is false for every read in this class and true for every write.
   */
  @Override
  public Object getRegItem(final int id, final kotlin.e0.d<? super RegItem> continuation) {
    // LIMIT 1 caps the result at one row. == is SQLite's equality operator, the same as =.
    final String _sql = "Select * from reg_items where id == ? limit 1";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the Callable is built, so the statement already carries its argument
    // whenever the Callable runs.
    _statement.i0(_argIndex, id);
    return a.a(__db, false, new Callable<RegItem>() {
      @Override
      public RegItem call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read, so the order in
          // which SELECT * returns the columns does not affect the mapping below.
          final int _cursorIndexOfIsGroupGift = b.c(_cursor, "isGroupGift");
          final int _cursorIndexOfId = b.c(_cursor, "id");
          final int _cursorIndexOfAffiliateUrl = b.c(_cursor, "affiliateUrl");
          final int _cursorIndexOfCanEnableGroupGift = b.c(_cursor, "canEnableGroupGift");
          final int _cursorIndexOfCategoryId = b.c(_cursor, "categoryId");
          final int _cursorIndexOfCreatedAt = b.c(_cursor, "createdAt");
          final int _cursorIndexOfDescriptionUrl = b.c(_cursor, "descriptionUrl");
          final int _cursorIndexOfGroupGiftingDisabledMessage = b.c(_cursor, "groupGiftingDisabledMessage");
          final int _cursorIndexOfGroupGiftFundedAmount = b.c(_cursor, "groupGiftFundedAmount");
          final int _cursorIndexOfGroupGiftGoalAmount = b.c(_cursor, "groupGiftGoalAmount");
          final int _cursorIndexOfIsAvailableOnBabylist = b.c(_cursor, "isAvailableOnBabylist");
          final int _cursorIndexOfIsActive = b.c(_cursor, "isActive");
          final int _cursorIndexOfIsBabylistProductDiscontinued = b.c(_cursor, "isBabylistProductDiscontinued");
          final int _cursorIndexOfIsCashGift = b.c(_cursor, "isCashGift");
          final int _cursorIndexOfIsCrowdfund = b.c(_cursor, "isCrowdfund");
          final int _cursorIndexOfIsFavorite = b.c(_cursor, "isFavorite");
          final int _cursorIndexOfItemType = b.c(_cursor, "itemType");
          final int _cursorIndexOfNote = b.c(_cursor, "note");
          final int _cursorIndexOfOffers = b.c(_cursor, "offers");
          final int _cursorIndexOfOriginalUrl = b.c(_cursor, "originalUrl");
          final int _cursorIndexOfRow = b.c(_cursor, "row");
          final int _cursorIndexOfPrice = b.c(_cursor, "price");
          final int _cursorIndexOfProductId = b.c(_cursor, "productId");
          final int _cursorIndexOfReservedQuantity = b.c(_cursor, "reservedQuantity");
          final int _cursorIndexOfShowGroupGiftToggle = b.c(_cursor, "showGroupGiftToggle");
          final int _cursorIndexOfStore = b.c(_cursor, "store");
          final int _cursorIndexOfTitle = b.c(_cursor, "title");
          final int _cursorIndexOfTotalQuantity = b.c(_cursor, "totalQuantity");
          final int _cursorIndexOfThumb = b.c(_cursor, "thumb");
          final int _cursorIndexOfLarge = b.c(_cursor, "large");
          final RegItem _result;
          // moveToFirst is false on an empty result, which sends control to the null branch
          // further down.
          if(_cursor.moveToFirst()) {
            final ImageResponse _tmpImageUrls;
            // imageUrls is null only when both thumb and large are null. If just one is null, an
            // ImageResponse is still built with that field null.
            if (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfLarge)) {
              _tmpImageUrls = null;
            } else {
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              final String _tmpLarge;
              _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
              _tmpImageUrls = new ImageResponse(_tmpThumb,_tmpLarge);
            }
            // The item is filled through setters on a fresh RegItem, one column at a time,
            // mirroring placeholders 1 to 30 of the insert.
            _result = new RegItem();
            final boolean _tmpIsGroupGift;
            // Any non-zero stored value counts as true: a stored 2 reads as true and 0 as false.
            _tmpIsGroupGift = _cursor.getInt(_cursorIndexOfIsGroupGift) != 0;
            _result.setGroupGift(_tmpIsGroupGift);
            final int _tmpId;
            // The id comes back through getInt, matching the int bound at placeholder 2 on write.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpAffiliateUrl;
            _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
            _result.setAffiliateUrl(_tmpAffiliateUrl);
            final boolean _tmpCanEnableGroupGift;
            _tmpCanEnableGroupGift = _cursor.getInt(_cursorIndexOfCanEnableGroupGift) != 0;
            _result.setCanEnableGroupGift(_tmpCanEnableGroupGift);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _result.setCategoryId(_tmpCategoryId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpDescriptionUrl;
            _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
            _result.setDescriptionUrl(_tmpDescriptionUrl);
            final String _tmpGroupGiftingDisabledMessage;
            _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
            _result.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
            final double _tmpGroupGiftFundedAmount;
            // Amounts come back through getDouble, the same type they were bound with.
            _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
            _result.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
            final double _tmpGroupGiftGoalAmount;
            _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
            _result.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
            final boolean _tmpIsAvailableOnBabylist;
            _tmpIsAvailableOnBabylist = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist) != 0;
            _result.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
            final boolean _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            _result.setActive(_tmpIsActive);
            final boolean _tmpIsBabylistProductDiscontinued;
            _tmpIsBabylistProductDiscontinued = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued) != 0;
            _result.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
            final boolean _tmpIsCashGift;
            _tmpIsCashGift = _cursor.getInt(_cursorIndexOfIsCashGift) != 0;
            _result.setCashGift(_tmpIsCashGift);
            final boolean _tmpIsCrowdfund;
            _tmpIsCrowdfund = _cursor.getInt(_cursorIndexOfIsCrowdfund) != 0;
            _result.setCrowdfund(_tmpIsCrowdfund);
            final boolean _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            _result.setFavorite(_tmpIsFavorite);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            _result.setItemType(_tmpItemType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _result.setNote(_tmpNote);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOffers);
            // The raw offers text, which may be null, goes straight to toOffersList; how null or
            // malformed text turns into a list is decided by that converter.
            _result.setOffers(ItemOffersTypeConverter.toOffersList(_tmp));
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            _result.setOriginalUrl(_tmpOriginalUrl);
            final int _tmpRow;
            _tmpRow = _cursor.getInt(_cursorIndexOfRow);
            _result.setRow(_tmpRow);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            // price is kept as a String all the way through and is never parsed as a number here.
            _result.setPrice(_tmpPrice);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            _result.setProductId(_tmpProductId);
            final int _tmpReservedQuantity;
            _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
            _result.setReservedQuantity(_tmpReservedQuantity);
            final boolean _tmpShowGroupGiftToggle;
            _tmpShowGroupGiftToggle = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle) != 0;
            _result.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
            final String _tmpStore;
            _tmpStore = _cursor.getString(_cursorIndexOfStore);
            _result.setStore(_tmpStore);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final int _tmpTotalQuantity;
            _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
            _result.setTotalQuantity(_tmpTotalQuantity);
            // imageUrls is set last, from the value worked out before the RegItem was created.
            _result.setImageUrls(_tmpImageUrls);
          } else {
            // No matching id gives null instead of an empty RegItem, so callers must check for
            // null.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and statement are handled in finally, so both are dealt with even when mapping
          // a column throws. The cursor is closed first, then _statement.f() is called.
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * Returns each store name once, in descending order. An empty table gives an empty list.
   */
  @Override
  public Object getDistinctStores(final kotlin.e0.d<? super List<String>> continuation) {
    // DISTINCT treats all NULL stores as one value, and SQLite sorts NULL below any text, so under
    // DESC a null store comes last. Example: stores "b", "a", null and "b" give ["b", "a", null].
    final String _sql = "Select distinct store from reg_items order by store desc";
    final o_2 _statement = o_2.c(_sql, 0);
    return a.a(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          // Pre-sizing to the row count only sets the list's starting capacity; the content comes
          // from the loop.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The query selects a single column, so index 0 is read directly without looking it up
            // by name.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * Counts rows per productId and returns the groups from the least to the most frequent.
   */
  @Override
  public Object getProductIdCounts(final kotlin.e0.d<? super List<ProductIdCounts>> continuation) {
    // Example: rows with productIds 5, 5 and 9 give (9, 1) then (5, 2). ORDER BY holds only
    // count(*), so products with equal counts come back in no fixed order.
    final String _sql = "Select productId, count(*) AS count from reg_items group by productId order by count(*) ASC";
    final o_2 _statement = o_2.c(_sql, 0);
    return a.a(__db, false, new Callable<List<ProductIdCounts>>() {
      @Override
      public List<ProductIdCounts> call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = b.c(_cursor, "productId");
          // This lookup finds the alias count from the SQL. Renaming the alias without changing
          // the name here breaks the mapping.
          final int _cursorIndexOfCount = b.c(_cursor, "count");
          final List<ProductIdCounts> _result = new ArrayList<ProductIdCounts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductIdCounts _item;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            // ProductIdCounts is built through its constructor, while RegItem is filled through
            // setters.
            _item = new ProductIdCounts(_tmpProductId,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * Returns every item that shares one productId, highest row first. An unmatched productId gives
   * an empty list, not null.
   */
  @Override
  public Object getRegItemsByProductId(final int productId,
      final kotlin.e0.d<? super List<RegItem>> continuation) {
    // `row` is quoted with backticks here, matching how the column is written in the insert and
    // update SQL.
    final String _sql = "Select * from reg_items WHERE productId == ? order by `row` DESC";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    // productId is the only argument; it is bound at position 1 before the Callable is created.
    _statement.i0(_argIndex, productId);
    return a.a(__db, false, new Callable<List<RegItem>>() {
      @Override
      public List<RegItem> call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          // The same 30 lookups as in getRegItem. They run once per query, not once per row.
          final int _cursorIndexOfIsGroupGift = b.c(_cursor, "isGroupGift");
          final int _cursorIndexOfId = b.c(_cursor, "id");
          final int _cursorIndexOfAffiliateUrl = b.c(_cursor, "affiliateUrl");
          final int _cursorIndexOfCanEnableGroupGift = b.c(_cursor, "canEnableGroupGift");
          final int _cursorIndexOfCategoryId = b.c(_cursor, "categoryId");
          final int _cursorIndexOfCreatedAt = b.c(_cursor, "createdAt");
          final int _cursorIndexOfDescriptionUrl = b.c(_cursor, "descriptionUrl");
          final int _cursorIndexOfGroupGiftingDisabledMessage = b.c(_cursor, "groupGiftingDisabledMessage");
          final int _cursorIndexOfGroupGiftFundedAmount = b.c(_cursor, "groupGiftFundedAmount");
          final int _cursorIndexOfGroupGiftGoalAmount = b.c(_cursor, "groupGiftGoalAmount");
          final int _cursorIndexOfIsAvailableOnBabylist = b.c(_cursor, "isAvailableOnBabylist");
          final int _cursorIndexOfIsActive = b.c(_cursor, "isActive");
          final int _cursorIndexOfIsBabylistProductDiscontinued = b.c(_cursor, "isBabylistProductDiscontinued");
          final int _cursorIndexOfIsCashGift = b.c(_cursor, "isCashGift");
          final int _cursorIndexOfIsCrowdfund = b.c(_cursor, "isCrowdfund");
          final int _cursorIndexOfIsFavorite = b.c(_cursor, "isFavorite");
          final int _cursorIndexOfItemType = b.c(_cursor, "itemType");
          final int _cursorIndexOfNote = b.c(_cursor, "note");
          final int _cursorIndexOfOffers = b.c(_cursor, "offers");
          final int _cursorIndexOfOriginalUrl = b.c(_cursor, "originalUrl");
          final int _cursorIndexOfRow = b.c(_cursor, "row");
          final int _cursorIndexOfPrice = b.c(_cursor, "price");
          final int _cursorIndexOfProductId = b.c(_cursor, "productId");
          final int _cursorIndexOfReservedQuantity = b.c(_cursor, "reservedQuantity");
          final int _cursorIndexOfShowGroupGiftToggle = b.c(_cursor, "showGroupGiftToggle");
          final int _cursorIndexOfStore = b.c(_cursor, "store");
          final int _cursorIndexOfTitle = b.c(_cursor, "title");
          final int _cursorIndexOfTotalQuantity = b.c(_cursor, "totalQuantity");
          final int _cursorIndexOfThumb = b.c(_cursor, "thumb");
          final int _cursorIndexOfLarge = b.c(_cursor, "large");
          // Pre-sizing by getCount() does not limit the list; rows are added as the loop reads
          // them.
          final List<RegItem> _result = new ArrayList<RegItem>(_cursor.getCount());
          // Each pass turns the current row into a new RegItem using the same field mapping as
          // getRegItem.
          while(_cursor.moveToNext()) {
            final RegItem _item;
            final ImageResponse _tmpImageUrls;
            // Both image columns null is the only case that gives null imageUrls.
            if (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfLarge)) {
              _tmpImageUrls = null;
            } else {
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              final String _tmpLarge;
              _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
              _tmpImageUrls = new ImageResponse(_tmpThumb,_tmpLarge);
            }
            _item = new RegItem();
            final boolean _tmpIsGroupGift;
            _tmpIsGroupGift = _cursor.getInt(_cursorIndexOfIsGroupGift) != 0;
            _item.setGroupGift(_tmpIsGroupGift);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAffiliateUrl;
            _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
            _item.setAffiliateUrl(_tmpAffiliateUrl);
            final boolean _tmpCanEnableGroupGift;
            _tmpCanEnableGroupGift = _cursor.getInt(_cursorIndexOfCanEnableGroupGift) != 0;
            _item.setCanEnableGroupGift(_tmpCanEnableGroupGift);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpDescriptionUrl;
            _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
            _item.setDescriptionUrl(_tmpDescriptionUrl);
            final String _tmpGroupGiftingDisabledMessage;
            _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
            _item.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
            final double _tmpGroupGiftFundedAmount;
            _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
            _item.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
            final double _tmpGroupGiftGoalAmount;
            _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
            _item.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
            final boolean _tmpIsAvailableOnBabylist;
            _tmpIsAvailableOnBabylist = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist) != 0;
            _item.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
            final boolean _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsBabylistProductDiscontinued;
            _tmpIsBabylistProductDiscontinued = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued) != 0;
            _item.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
            final boolean _tmpIsCashGift;
            _tmpIsCashGift = _cursor.getInt(_cursorIndexOfIsCashGift) != 0;
            _item.setCashGift(_tmpIsCashGift);
            final boolean _tmpIsCrowdfund;
            _tmpIsCrowdfund = _cursor.getInt(_cursorIndexOfIsCrowdfund) != 0;
            _item.setCrowdfund(_tmpIsCrowdfund);
            final boolean _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            _item.setFavorite(_tmpIsFavorite);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            _item.setItemType(_tmpItemType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOffers);
            // Offers text is converted row by row, so a converter failure on any row ends the
            // query, and the finally still runs.
            _item.setOffers(ItemOffersTypeConverter.toOffersList(_tmp));
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            _item.setOriginalUrl(_tmpOriginalUrl);
            final int _tmpRow;
            _tmpRow = _cursor.getInt(_cursorIndexOfRow);
            _item.setRow(_tmpRow);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            final int _tmpReservedQuantity;
            _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
            _item.setReservedQuantity(_tmpReservedQuantity);
            final boolean _tmpShowGroupGiftToggle;
            _tmpShowGroupGiftToggle = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle) != 0;
            _item.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
            final String _tmpStore;
            _tmpStore = _cursor.getString(_cursorIndexOfStore);
            _item.setStore(_tmpStore);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpTotalQuantity;
            _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
            _item.setTotalQuantity(_tmpTotalQuantity);
            _item.setImageUrls(_tmpImageUrls);
            // The item is added only after all its fields, including imageUrls, have been set.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is handled after the cursor closes, in the same order as the other
          // suspend readers.
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * Uses the same mapping as getRegItemsByProductId but filters on categoryId instead of
   * productId.
   */
  @Override
  public Object getRegItemsByCategoryId(final int categoryId,
      final kotlin.e0.d<? super List<RegItem>> continuation) {
    // Rows with equal row values come back in SQLite's unspecified order, so their relative order
    // may differ between calls.
    final String _sql = "Select * from reg_items WHERE categoryId == ? order by `row` DESC";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    // categoryId is bound at position 1 before the Callable is built.
    _statement.i0(_argIndex, categoryId);
    return a.a(__db, false, new Callable<List<RegItem>>() {
      @Override
      public List<RegItem> call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsGroupGift = b.c(_cursor, "isGroupGift");
          final int _cursorIndexOfId = b.c(_cursor, "id");
          final int _cursorIndexOfAffiliateUrl = b.c(_cursor, "affiliateUrl");
          final int _cursorIndexOfCanEnableGroupGift = b.c(_cursor, "canEnableGroupGift");
          final int _cursorIndexOfCategoryId = b.c(_cursor, "categoryId");
          final int _cursorIndexOfCreatedAt = b.c(_cursor, "createdAt");
          final int _cursorIndexOfDescriptionUrl = b.c(_cursor, "descriptionUrl");
          final int _cursorIndexOfGroupGiftingDisabledMessage = b.c(_cursor, "groupGiftingDisabledMessage");
          final int _cursorIndexOfGroupGiftFundedAmount = b.c(_cursor, "groupGiftFundedAmount");
          final int _cursorIndexOfGroupGiftGoalAmount = b.c(_cursor, "groupGiftGoalAmount");
          final int _cursorIndexOfIsAvailableOnBabylist = b.c(_cursor, "isAvailableOnBabylist");
          final int _cursorIndexOfIsActive = b.c(_cursor, "isActive");
          final int _cursorIndexOfIsBabylistProductDiscontinued = b.c(_cursor, "isBabylistProductDiscontinued");
          final int _cursorIndexOfIsCashGift = b.c(_cursor, "isCashGift");
          final int _cursorIndexOfIsCrowdfund = b.c(_cursor, "isCrowdfund");
          final int _cursorIndexOfIsFavorite = b.c(_cursor, "isFavorite");
          final int _cursorIndexOfItemType = b.c(_cursor, "itemType");
          final int _cursorIndexOfNote = b.c(_cursor, "note");
          final int _cursorIndexOfOffers = b.c(_cursor, "offers");
          final int _cursorIndexOfOriginalUrl = b.c(_cursor, "originalUrl");
          final int _cursorIndexOfRow = b.c(_cursor, "row");
          final int _cursorIndexOfPrice = b.c(_cursor, "price");
          final int _cursorIndexOfProductId = b.c(_cursor, "productId");
          final int _cursorIndexOfReservedQuantity = b.c(_cursor, "reservedQuantity");
          final int _cursorIndexOfShowGroupGiftToggle = b.c(_cursor, "showGroupGiftToggle");
          final int _cursorIndexOfStore = b.c(_cursor, "store");
          final int _cursorIndexOfTitle = b.c(_cursor, "title");
          final int _cursorIndexOfTotalQuantity = b.c(_cursor, "totalQuantity");
          final int _cursorIndexOfThumb = b.c(_cursor, "thumb");
          final int _cursorIndexOfLarge = b.c(_cursor, "large");
          final List<RegItem> _result = new ArrayList<RegItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RegItem _item;
            final ImageResponse _tmpImageUrls;
            // Null thumb and large together are the only way to get null imageUrls, matching how
            // bind writes a null ImageResponse.
            if (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfLarge)) {
              _tmpImageUrls = null;
            } else {
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              final String _tmpLarge;
              _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
              _tmpImageUrls = new ImageResponse(_tmpThumb,_tmpLarge);
            }
            _item = new RegItem();
            final boolean _tmpIsGroupGift;
            _tmpIsGroupGift = _cursor.getInt(_cursorIndexOfIsGroupGift) != 0;
            _item.setGroupGift(_tmpIsGroupGift);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAffiliateUrl;
            _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
            _item.setAffiliateUrl(_tmpAffiliateUrl);
            final boolean _tmpCanEnableGroupGift;
            _tmpCanEnableGroupGift = _cursor.getInt(_cursorIndexOfCanEnableGroupGift) != 0;
            _item.setCanEnableGroupGift(_tmpCanEnableGroupGift);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpDescriptionUrl;
            _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
            _item.setDescriptionUrl(_tmpDescriptionUrl);
            final String _tmpGroupGiftingDisabledMessage;
            _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
            _item.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
            final double _tmpGroupGiftFundedAmount;
            _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
            _item.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
            final double _tmpGroupGiftGoalAmount;
            _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
            _item.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
            final boolean _tmpIsAvailableOnBabylist;
            _tmpIsAvailableOnBabylist = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist) != 0;
            _item.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
            final boolean _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsBabylistProductDiscontinued;
            _tmpIsBabylistProductDiscontinued = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued) != 0;
            _item.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
            final boolean _tmpIsCashGift;
            _tmpIsCashGift = _cursor.getInt(_cursorIndexOfIsCashGift) != 0;
            _item.setCashGift(_tmpIsCashGift);
            final boolean _tmpIsCrowdfund;
            _tmpIsCrowdfund = _cursor.getInt(_cursorIndexOfIsCrowdfund) != 0;
            _item.setCrowdfund(_tmpIsCrowdfund);
            final boolean _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            _item.setFavorite(_tmpIsFavorite);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            _item.setItemType(_tmpItemType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOffers);
            // Offers are handled as in the other readers, going through toOffersList.
            _item.setOffers(ItemOffersTypeConverter.toOffersList(_tmp));
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            _item.setOriginalUrl(_tmpOriginalUrl);
            final int _tmpRow;
            _tmpRow = _cursor.getInt(_cursorIndexOfRow);
            _item.setRow(_tmpRow);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            final int _tmpReservedQuantity;
            _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
            _item.setReservedQuantity(_tmpReservedQuantity);
            final boolean _tmpShowGroupGiftToggle;
            _tmpShowGroupGiftToggle = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle) != 0;
            _item.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
            final String _tmpStore;
            _tmpStore = _cursor.getString(_cursorIndexOfStore);
            _item.setStore(_tmpStore);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpTotalQuantity;
            _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
            _item.setTotalQuantity(_tmpTotalQuantity);
            _item.setImageUrls(_tmpImageUrls);
            _result.add(_item);
          }
          // A categoryId with no rows gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read of the whole table, highest row first. It takes no continuation and returns the
   * list directly to the calling thread.
   */
  @Override
  public List<RegItem> getRegItems() {
    final String _sql = "Select * from reg_items order by `row` desc";
    final o_2 _statement = o_2.c(_sql, 0);
    // assertNotSuspendingTransaction is checked before any cursor is opened, so a call made from
    // within a suspending transaction is caught before the query runs.
    __db.assertNotSuspendingTransaction();
    // Unlike the suspend readers, the cursor is opened right here with no Callable around it.
    final Cursor _cursor = c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsGroupGift = b.c(_cursor, "isGroupGift");
      final int _cursorIndexOfId = b.c(_cursor, "id");
      final int _cursorIndexOfAffiliateUrl = b.c(_cursor, "affiliateUrl");
      final int _cursorIndexOfCanEnableGroupGift = b.c(_cursor, "canEnableGroupGift");
      final int _cursorIndexOfCategoryId = b.c(_cursor, "categoryId");
      final int _cursorIndexOfCreatedAt = b.c(_cursor, "createdAt");
      final int _cursorIndexOfDescriptionUrl = b.c(_cursor, "descriptionUrl");
      final int _cursorIndexOfGroupGiftingDisabledMessage = b.c(_cursor, "groupGiftingDisabledMessage");
      final int _cursorIndexOfGroupGiftFundedAmount = b.c(_cursor, "groupGiftFundedAmount");
      final int _cursorIndexOfGroupGiftGoalAmount = b.c(_cursor, "groupGiftGoalAmount");
      final int _cursorIndexOfIsAvailableOnBabylist = b.c(_cursor, "isAvailableOnBabylist");
      final int _cursorIndexOfIsActive = b.c(_cursor, "isActive");
      final int _cursorIndexOfIsBabylistProductDiscontinued = b.c(_cursor, "isBabylistProductDiscontinued");
      final int _cursorIndexOfIsCashGift = b.c(_cursor, "isCashGift");
      final int _cursorIndexOfIsCrowdfund = b.c(_cursor, "isCrowdfund");
      final int _cursorIndexOfIsFavorite = b.c(_cursor, "isFavorite");
      final int _cursorIndexOfItemType = b.c(_cursor, "itemType");
      final int _cursorIndexOfNote = b.c(_cursor, "note");
      final int _cursorIndexOfOffers = b.c(_cursor, "offers");
      final int _cursorIndexOfOriginalUrl = b.c(_cursor, "originalUrl");
      final int _cursorIndexOfRow = b.c(_cursor, "row");
      final int _cursorIndexOfPrice = b.c(_cursor, "price");
      final int _cursorIndexOfProductId = b.c(_cursor, "productId");
      final int _cursorIndexOfReservedQuantity = b.c(_cursor, "reservedQuantity");
      final int _cursorIndexOfShowGroupGiftToggle = b.c(_cursor, "showGroupGiftToggle");
      final int _cursorIndexOfStore = b.c(_cursor, "store");
      final int _cursorIndexOfTitle = b.c(_cursor, "title");
      final int _cursorIndexOfTotalQuantity = b.c(_cursor, "totalQuantity");
      final int _cursorIndexOfThumb = b.c(_cursor, "thumb");
      final int _cursorIndexOfLarge = b.c(_cursor, "large");
      // An empty table gives an empty list.
      final List<RegItem> _result = new ArrayList<RegItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegItem _item;
        final ImageResponse _tmpImageUrls;
        // Image handling matches the other readers: one non-null URL is enough to build an
        // ImageResponse.
        if (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfLarge)) {
          _tmpImageUrls = null;
        } else {
          final String _tmpThumb;
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          _tmpImageUrls = new ImageResponse(_tmpThumb,_tmpLarge);
        }
        _item = new RegItem();
        final boolean _tmpIsGroupGift;
        _tmpIsGroupGift = _cursor.getInt(_cursorIndexOfIsGroupGift) != 0;
        _item.setGroupGift(_tmpIsGroupGift);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAffiliateUrl;
        _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
        _item.setAffiliateUrl(_tmpAffiliateUrl);
        final boolean _tmpCanEnableGroupGift;
        _tmpCanEnableGroupGift = _cursor.getInt(_cursorIndexOfCanEnableGroupGift) != 0;
        _item.setCanEnableGroupGift(_tmpCanEnableGroupGift);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpDescriptionUrl;
        _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
        _item.setDescriptionUrl(_tmpDescriptionUrl);
        final String _tmpGroupGiftingDisabledMessage;
        _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
        _item.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
        final double _tmpGroupGiftFundedAmount;
        _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
        _item.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
        final double _tmpGroupGiftGoalAmount;
        _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
        _item.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
        final boolean _tmpIsAvailableOnBabylist;
        _tmpIsAvailableOnBabylist = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist) != 0;
        _item.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
        final boolean _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        _item.setActive(_tmpIsActive);
        final boolean _tmpIsBabylistProductDiscontinued;
        _tmpIsBabylistProductDiscontinued = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued) != 0;
        _item.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
        final boolean _tmpIsCashGift;
        _tmpIsCashGift = _cursor.getInt(_cursorIndexOfIsCashGift) != 0;
        _item.setCashGift(_tmpIsCashGift);
        final boolean _tmpIsCrowdfund;
        _tmpIsCrowdfund = _cursor.getInt(_cursorIndexOfIsCrowdfund) != 0;
        _item.setCrowdfund(_tmpIsCrowdfund);
        final boolean _tmpIsFavorite;
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item.setFavorite(_tmpIsFavorite);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfOffers);
        _item.setOffers(ItemOffersTypeConverter.toOffersList(_tmp));
        final String _tmpOriginalUrl;
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        _item.setOriginalUrl(_tmpOriginalUrl);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _item.setRow(_tmpRow);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final int _tmpReservedQuantity;
        _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
        _item.setReservedQuantity(_tmpReservedQuantity);
        final boolean _tmpShowGroupGiftToggle;
        _tmpShowGroupGiftToggle = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle) != 0;
        _item.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
        final String _tmpStore;
        _tmpStore = _cursor.getString(_cursorIndexOfStore);
        _item.setStore(_tmpStore);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpTotalQuantity;
        _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
        _item.setTotalQuantity(_tmpTotalQuantity);
        _item.setImageUrls(_tmpImageUrls);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps run in finally, as in the suspend readers, even though there is no
      // Callable here.
      _cursor.close();
      _statement.f();
    }
  }

  /**
   * Returns LiveData over the full table, highest row first. The query is wrapped in a Callable
   * and handed to the invalidation tracker with reg_items as the only table name.
   */
  @Override
  public LiveData<List<RegItem>> getRegItemsLiveData() {
    final String _sql = "Select * from reg_items order by `row` desc";
    final o_2 _statement = o_2.c(_sql, 0);
    // The String array names only reg_items, so the reservations table is not part of what this
    // LiveData is tied to.
    return __db.getInvalidationTracker().d(new String[]{"reg_items"}, false, new Callable<List<RegItem>>() {
      @Override
      public List<RegItem> call() throws Exception {
        // Each call of call() opens a new cursor on the same bound statement and builds a fresh
        // list, so earlier lists are never changed afterwards.
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsGroupGift = b.c(_cursor, "isGroupGift");
          final int _cursorIndexOfId = b.c(_cursor, "id");
          final int _cursorIndexOfAffiliateUrl = b.c(_cursor, "affiliateUrl");
          final int _cursorIndexOfCanEnableGroupGift = b.c(_cursor, "canEnableGroupGift");
          final int _cursorIndexOfCategoryId = b.c(_cursor, "categoryId");
          final int _cursorIndexOfCreatedAt = b.c(_cursor, "createdAt");
          final int _cursorIndexOfDescriptionUrl = b.c(_cursor, "descriptionUrl");
          final int _cursorIndexOfGroupGiftingDisabledMessage = b.c(_cursor, "groupGiftingDisabledMessage");
          final int _cursorIndexOfGroupGiftFundedAmount = b.c(_cursor, "groupGiftFundedAmount");
          final int _cursorIndexOfGroupGiftGoalAmount = b.c(_cursor, "groupGiftGoalAmount");
          final int _cursorIndexOfIsAvailableOnBabylist = b.c(_cursor, "isAvailableOnBabylist");
          final int _cursorIndexOfIsActive = b.c(_cursor, "isActive");
          final int _cursorIndexOfIsBabylistProductDiscontinued = b.c(_cursor, "isBabylistProductDiscontinued");
          final int _cursorIndexOfIsCashGift = b.c(_cursor, "isCashGift");
          final int _cursorIndexOfIsCrowdfund = b.c(_cursor, "isCrowdfund");
          final int _cursorIndexOfIsFavorite = b.c(_cursor, "isFavorite");
          final int _cursorIndexOfItemType = b.c(_cursor, "itemType");
          final int _cursorIndexOfNote = b.c(_cursor, "note");
          final int _cursorIndexOfOffers = b.c(_cursor, "offers");
          final int _cursorIndexOfOriginalUrl = b.c(_cursor, "originalUrl");
          final int _cursorIndexOfRow = b.c(_cursor, "row");
          final int _cursorIndexOfPrice = b.c(_cursor, "price");
          final int _cursorIndexOfProductId = b.c(_cursor, "productId");
          final int _cursorIndexOfReservedQuantity = b.c(_cursor, "reservedQuantity");
          final int _cursorIndexOfShowGroupGiftToggle = b.c(_cursor, "showGroupGiftToggle");
          final int _cursorIndexOfStore = b.c(_cursor, "store");
          final int _cursorIndexOfTitle = b.c(_cursor, "title");
          final int _cursorIndexOfTotalQuantity = b.c(_cursor, "totalQuantity");
          final int _cursorIndexOfThumb = b.c(_cursor, "thumb");
          final int _cursorIndexOfLarge = b.c(_cursor, "large");
          // Every run re-reads all rows; no earlier result is reused.
          final List<RegItem> _result = new ArrayList<RegItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RegItem _item;
            final ImageResponse _tmpImageUrls;
            if (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfLarge)) {
              _tmpImageUrls = null;
            } else {
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              final String _tmpLarge;
              _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
              _tmpImageUrls = new ImageResponse(_tmpThumb,_tmpLarge);
            }
            _item = new RegItem();
            final boolean _tmpIsGroupGift;
            _tmpIsGroupGift = _cursor.getInt(_cursorIndexOfIsGroupGift) != 0;
            _item.setGroupGift(_tmpIsGroupGift);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAffiliateUrl;
            _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
            _item.setAffiliateUrl(_tmpAffiliateUrl);
            final boolean _tmpCanEnableGroupGift;
            _tmpCanEnableGroupGift = _cursor.getInt(_cursorIndexOfCanEnableGroupGift) != 0;
            _item.setCanEnableGroupGift(_tmpCanEnableGroupGift);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpDescriptionUrl;
            _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
            _item.setDescriptionUrl(_tmpDescriptionUrl);
            final String _tmpGroupGiftingDisabledMessage;
            _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
            _item.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
            final double _tmpGroupGiftFundedAmount;
            _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
            _item.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
            final double _tmpGroupGiftGoalAmount;
            _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
            _item.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
            final boolean _tmpIsAvailableOnBabylist;
            _tmpIsAvailableOnBabylist = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist) != 0;
            _item.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
            final boolean _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsBabylistProductDiscontinued;
            _tmpIsBabylistProductDiscontinued = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued) != 0;
            _item.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
            final boolean _tmpIsCashGift;
            _tmpIsCashGift = _cursor.getInt(_cursorIndexOfIsCashGift) != 0;
            _item.setCashGift(_tmpIsCashGift);
            final boolean _tmpIsCrowdfund;
            _tmpIsCrowdfund = _cursor.getInt(_cursorIndexOfIsCrowdfund) != 0;
            _item.setCrowdfund(_tmpIsCrowdfund);
            final boolean _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            _item.setFavorite(_tmpIsFavorite);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            _item.setItemType(_tmpItemType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOffers);
            _item.setOffers(ItemOffersTypeConverter.toOffersList(_tmp));
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            _item.setOriginalUrl(_tmpOriginalUrl);
            final int _tmpRow;
            _tmpRow = _cursor.getInt(_cursorIndexOfRow);
            _item.setRow(_tmpRow);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            final int _tmpReservedQuantity;
            _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
            _item.setReservedQuantity(_tmpReservedQuantity);
            final boolean _tmpShowGroupGiftToggle;
            _tmpShowGroupGiftToggle = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle) != 0;
            _item.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
            final String _tmpStore;
            _tmpStore = _cursor.getString(_cursorIndexOfStore);
            _item.setStore(_tmpStore);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpTotalQuantity;
            _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
            _item.setTotalQuantity(_tmpTotalQuantity);
            _item.setImageUrls(_tmpImageUrls);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Unlike the other readers, _statement.f() is not called
          // in this finally, so the statement stays bound for later calls of call().
          _cursor.close();
        }
      }

      // _statement.f() happens in finalize of the Callable instead, so the statement lasts as long
      // as the Callable object itself.
      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }

  /**
   * Reads one item by id together with its reservations. The continuation gets null when no row
   * matches; otherwise it gets a RegItemWithReservations whose list is never null.
   */
  @Override
  public Object getRegItemWithReservations(final int regItemOfflineId, final kotlin.e0.d<? super RegItemWithReservations> continuation) {
    // Same SQL as getRegItem. The value of regItemOfflineId is what is compared with id.
    final String _sql = "Select * from reg_items where id == ? limit 1";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.i0(_argIndex, regItemOfflineId);
    return a.a(__db, false, new Callable<RegItemWithReservations>() {
      @Override
      public RegItemWithReservations call() throws Exception {
        // The third argument to c.b is true here, while every other query in this class passes
        // false.
        final Cursor _cursor = c.b(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIsGroupGift = b.c(_cursor, "isGroupGift");
          final int _cursorIndexOfId = b.c(_cursor, "id");
          final int _cursorIndexOfAffiliateUrl = b.c(_cursor, "affiliateUrl");
          final int _cursorIndexOfCanEnableGroupGift = b.c(_cursor, "canEnableGroupGift");
          final int _cursorIndexOfCategoryId = b.c(_cursor, "categoryId");
          final int _cursorIndexOfCreatedAt = b.c(_cursor, "createdAt");
          final int _cursorIndexOfDescriptionUrl = b.c(_cursor, "descriptionUrl");
          final int _cursorIndexOfGroupGiftingDisabledMessage = b.c(_cursor, "groupGiftingDisabledMessage");
          final int _cursorIndexOfGroupGiftFundedAmount = b.c(_cursor, "groupGiftFundedAmount");
          final int _cursorIndexOfGroupGiftGoalAmount = b.c(_cursor, "groupGiftGoalAmount");
          final int _cursorIndexOfIsAvailableOnBabylist = b.c(_cursor, "isAvailableOnBabylist");
          final int _cursorIndexOfIsActive = b.c(_cursor, "isActive");
          final int _cursorIndexOfIsBabylistProductDiscontinued = b.c(_cursor, "isBabylistProductDiscontinued");
          final int _cursorIndexOfIsCashGift = b.c(_cursor, "isCashGift");
          final int _cursorIndexOfIsCrowdfund = b.c(_cursor, "isCrowdfund");
          final int _cursorIndexOfIsFavorite = b.c(_cursor, "isFavorite");
          final int _cursorIndexOfItemType = b.c(_cursor, "itemType");
          final int _cursorIndexOfNote = b.c(_cursor, "note");
          final int _cursorIndexOfOffers = b.c(_cursor, "offers");
          final int _cursorIndexOfOriginalUrl = b.c(_cursor, "originalUrl");
          final int _cursorIndexOfRow = b.c(_cursor, "row");
          final int _cursorIndexOfPrice = b.c(_cursor, "price");
          final int _cursorIndexOfProductId = b.c(_cursor, "productId");
          final int _cursorIndexOfReservedQuantity = b.c(_cursor, "reservedQuantity");
          final int _cursorIndexOfShowGroupGiftToggle = b.c(_cursor, "showGroupGiftToggle");
          final int _cursorIndexOfStore = b.c(_cursor, "store");
          final int _cursorIndexOfTitle = b.c(_cursor, "title");
          final int _cursorIndexOfTotalQuantity = b.c(_cursor, "totalQuantity");
          final int _cursorIndexOfThumb = b.c(_cursor, "thumb");
          final int _cursorIndexOfLarge = b.c(_cursor, "large");
          // _collectionReservations pairs each item id, read as a long, with the list its
          // reservations will be added to.
          final e.e.d<ArrayList<Reservation>> _collectionReservations = new e.e.d<ArrayList<Reservation>>();
          // The first pass over the cursor only registers keys. Each row's id gets a new empty
          // list unless one is already stored for it. With LIMIT 1 this loop sees at most one row,
          // but the loop does not depend on that.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Reservation> _tmpRelation = _collectionReservations.i(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Reservation>();
              _collectionReservations.t(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row so the same cursor can be read again after the
          // reservations have been fetched.
          _cursor.moveToPosition(-1);
          // Reservations are loaded before the RegItem is built. Each reservation is appended to
          // the list stored for its regItemId in _collectionReservations.
          __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(_collectionReservations);
          final RegItemWithReservations _result;
          if(_cursor.moveToFirst()) {
            final RegItem _tmpRegItem;
            // RegItem is null only when all 30 columns of the row are null. Any single non-null
            // column leads to a fully built RegItem.
            if (_cursor.isNull(_cursorIndexOfIsGroupGift) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAffiliateUrl) && _cursor.isNull(_cursorIndexOfCanEnableGroupGift) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfDescriptionUrl) && _cursor.isNull(_cursorIndexOfGroupGiftingDisabledMessage) && _cursor.isNull(_cursorIndexOfGroupGiftFundedAmount) && _cursor.isNull(_cursorIndexOfGroupGiftGoalAmount) && _cursor.isNull(_cursorIndexOfIsAvailableOnBabylist) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsBabylistProductDiscontinued) && _cursor.isNull(_cursorIndexOfIsCashGift) && _cursor.isNull(_cursorIndexOfIsCrowdfund) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfOffers) && _cursor.isNull(_cursorIndexOfOriginalUrl) && _cursor.isNull(_cursorIndexOfRow) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfReservedQuantity) && _cursor.isNull(_cursorIndexOfShowGroupGiftToggle) && _cursor.isNull(_cursorIndexOfStore) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTotalQuantity) && _cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfLarge)) {
              _tmpRegItem = null;
            } else {
              final ImageResponse _tmpImageUrls;
              // This image check is nested inside the non-null branch, so it only runs when the
              // row is known to have some non-null column.
              if (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfLarge)) {
                _tmpImageUrls = null;
              } else {
                final String _tmpThumb;
                _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                _tmpImageUrls = new ImageResponse(_tmpThumb,_tmpLarge);
              }
              _tmpRegItem = new RegItem();
              final boolean _tmpIsGroupGift;
              _tmpIsGroupGift = _cursor.getInt(_cursorIndexOfIsGroupGift) != 0;
              _tmpRegItem.setGroupGift(_tmpIsGroupGift);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpRegItem.setId(_tmpId);
              final String _tmpAffiliateUrl;
              _tmpAffiliateUrl = _cursor.getString(_cursorIndexOfAffiliateUrl);
              _tmpRegItem.setAffiliateUrl(_tmpAffiliateUrl);
              final boolean _tmpCanEnableGroupGift;
              _tmpCanEnableGroupGift = _cursor.getInt(_cursorIndexOfCanEnableGroupGift) != 0;
              _tmpRegItem.setCanEnableGroupGift(_tmpCanEnableGroupGift);
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              _tmpRegItem.setCategoryId(_tmpCategoryId);
              final String _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              _tmpRegItem.setCreatedAt(_tmpCreatedAt);
              final String _tmpDescriptionUrl;
              _tmpDescriptionUrl = _cursor.getString(_cursorIndexOfDescriptionUrl);
              _tmpRegItem.setDescriptionUrl(_tmpDescriptionUrl);
              final String _tmpGroupGiftingDisabledMessage;
              _tmpGroupGiftingDisabledMessage = _cursor.getString(_cursorIndexOfGroupGiftingDisabledMessage);
              _tmpRegItem.setGroupGiftingDisabledMessage(_tmpGroupGiftingDisabledMessage);
              final double _tmpGroupGiftFundedAmount;
              _tmpGroupGiftFundedAmount = _cursor.getDouble(_cursorIndexOfGroupGiftFundedAmount);
              _tmpRegItem.setGroupGiftFundedAmount(_tmpGroupGiftFundedAmount);
              final double _tmpGroupGiftGoalAmount;
              _tmpGroupGiftGoalAmount = _cursor.getDouble(_cursorIndexOfGroupGiftGoalAmount);
              _tmpRegItem.setGroupGiftGoalAmount(_tmpGroupGiftGoalAmount);
              final boolean _tmpIsAvailableOnBabylist;
              _tmpIsAvailableOnBabylist = _cursor.getInt(_cursorIndexOfIsAvailableOnBabylist) != 0;
              _tmpRegItem.setAvailableOnBabylist(_tmpIsAvailableOnBabylist);
              final boolean _tmpIsActive;
              _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              _tmpRegItem.setActive(_tmpIsActive);
              final boolean _tmpIsBabylistProductDiscontinued;
              _tmpIsBabylistProductDiscontinued = _cursor.getInt(_cursorIndexOfIsBabylistProductDiscontinued) != 0;
              _tmpRegItem.setBabylistProductDiscontinued(_tmpIsBabylistProductDiscontinued);
              final boolean _tmpIsCashGift;
              _tmpIsCashGift = _cursor.getInt(_cursorIndexOfIsCashGift) != 0;
              _tmpRegItem.setCashGift(_tmpIsCashGift);
              final boolean _tmpIsCrowdfund;
              _tmpIsCrowdfund = _cursor.getInt(_cursorIndexOfIsCrowdfund) != 0;
              _tmpRegItem.setCrowdfund(_tmpIsCrowdfund);
              final boolean _tmpIsFavorite;
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
              _tmpRegItem.setFavorite(_tmpIsFavorite);
              final String _tmpItemType;
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
              _tmpRegItem.setItemType(_tmpItemType);
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              _tmpRegItem.setNote(_tmpNote);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfOffers);
              // Offers conversion as in the other readers, applied to this single row.
              _tmpRegItem.setOffers(ItemOffersTypeConverter.toOffersList(_tmp));
              final String _tmpOriginalUrl;
              _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
              _tmpRegItem.setOriginalUrl(_tmpOriginalUrl);
              final int _tmpRow;
              _tmpRow = _cursor.getInt(_cursorIndexOfRow);
              _tmpRegItem.setRow(_tmpRow);
              final String _tmpPrice;
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              _tmpRegItem.setPrice(_tmpPrice);
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              _tmpRegItem.setProductId(_tmpProductId);
              final int _tmpReservedQuantity;
              _tmpReservedQuantity = _cursor.getInt(_cursorIndexOfReservedQuantity);
              _tmpRegItem.setReservedQuantity(_tmpReservedQuantity);
              final boolean _tmpShowGroupGiftToggle;
              _tmpShowGroupGiftToggle = _cursor.getInt(_cursorIndexOfShowGroupGiftToggle) != 0;
              _tmpRegItem.setShowGroupGiftToggle(_tmpShowGroupGiftToggle);
              final String _tmpStore;
              _tmpStore = _cursor.getString(_cursorIndexOfStore);
              _tmpRegItem.setStore(_tmpStore);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _tmpRegItem.setTitle(_tmpTitle);
              final int _tmpTotalQuantity;
              _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
              _tmpRegItem.setTotalQuantity(_tmpTotalQuantity);
              _tmpRegItem.setImageUrls(_tmpImageUrls);
            }
            // Looks the list up again by the row's id. A missing entry becomes an empty list, so
            // the result always carries one.
            ArrayList<Reservation> _tmpReservationsCollection = _collectionReservations.i(_cursor.getLong(_cursorIndexOfId));
            if (_tmpReservationsCollection == null) {
              _tmpReservationsCollection = new ArrayList<Reservation>();
            }
            // The RegItem part may be null, from the all-null check, even when the reservations
            // list is not empty.
            _result = new RegItemWithReservations(_tmpRegItem,_tmpReservationsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * Fills the lists already stored in _map with reservations whose regItemId is one of the map's
   * keys. It returns nothing; its only effect is adding to those lists.
   */
  private void __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(
      final e.e.d<ArrayList<Reservation>> _map) {
    // Returns at once when _map.n() is true, before any SQL is built or run.
    if (_map.n()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.y() > 999) {
      // Above 999 keys the map is split. Keys are copied in index order into inner maps of up to
      // 999 entries, and each inner map goes through this same method, where it takes the direct
      // query path below. Example: 2500 keys give inner maps of 999, 999 and 502. The value 999
      // matches SQLite's long-standing default limit on bound parameters in one statement.
      e.e.d<ArrayList<Reservation>> _tmpInnerMap = new e.e.d<ArrayList<Reservation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.y();
      while (_mapIndex < _limit) {
        _tmpInnerMap.t(_map.q(_mapIndex), _map.z(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once the inner map holds 999 entries it is queried, replaced by a fresh map, and the
        // counter restarts at 0.
        if (_tmpIndex == 999) {
          __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(_tmpInnerMap);
          _tmpInnerMap = new e.e.d<ArrayList<Reservation>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys. When the key count is an exact multiple of 999, the counter is 0
      // here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipreservationsAsstBabyliBabylistDataModelsReservation(_tmpInnerMap);
      }
      // Returns so the full key set is not queried a second time by the code below.
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.w.f_2.b();
    // The SELECT names the 17 reservations columns explicitly; the IN list placeholders are
    // appended after it.
    _stringBuilder.append("SELECT `regItemId`,`id`,`displayTitle`,`email`,`giftAmount`,`isGroupGiftContribution`,`isPurchased`,`lastReminderSentAt`,`name`,`note`,`orderNumber`,`purchasedAt`,`quantity`,`regItem`,`reservationDatetime`,`storeName`,`trackingInfos` FROM `reservations` WHERE `regItemId` IN (");
    final int _inputSize = _map.y();
    // _inputSize is given to the builder here, and _argCount below uses the same number, so the
    // number of placeholders matches the number of keys bound: 3 keys need 3 arguments.
    androidx.room.w.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments besides the keys, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final o_2 _stmt = o_2.c(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound starting at argument 1 in the map's index order; the order of the result rows
    // does not depend on this.
    for (int i = 0; i < _map.y(); i++) {
      final long _item = _map.q(i);
      _stmt.i0(_argIndex, _item);
      _argIndex++;
    }
    // A row whose regItemId is NULL never satisfies IN, so such rows are never returned by this
    // query.
    final Cursor _cursor = c.b(__db, _stmt, false, null);
    try {
      // If the cursor has no regItemId column, the method returns without touching any list, and
      // the finally still closes the cursor.
      final int _itemKeyIndex = b.b(_cursor, "regItemId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each of these indexes may be -1. The ternaries below then fall back to 0, 0.0, false or
      // null for that field.
      final int _cursorIndexOfRegItemId = b.b(_cursor, "regItemId");
      final int _cursorIndexOfId = b.b(_cursor, "id");
      final int _cursorIndexOfDisplayTitle = b.b(_cursor, "displayTitle");
      final int _cursorIndexOfEmail = b.b(_cursor, "email");
      final int _cursorIndexOfGiftAmount = b.b(_cursor, "giftAmount");
      final int _cursorIndexOfIsGroupGiftContribution = b.b(_cursor, "isGroupGiftContribution");
      final int _cursorIndexOfIsPurchased = b.b(_cursor, "isPurchased");
      final int _cursorIndexOfLastReminderSentAt = b.b(_cursor, "lastReminderSentAt");
      final int _cursorIndexOfName = b.b(_cursor, "name");
      final int _cursorIndexOfNote = b.b(_cursor, "note");
      final int _cursorIndexOfOrderNumber = b.b(_cursor, "orderNumber");
      final int _cursorIndexOfPurchasedAt = b.b(_cursor, "purchasedAt");
      final int _cursorIndexOfQuantity = b.b(_cursor, "quantity");
      final int _cursorIndexOfRegItem = b.b(_cursor, "regItem");
      final int _cursorIndexOfReservationDatetime = b.b(_cursor, "reservationDatetime");
      final int _cursorIndexOfStoreName = b.b(_cursor, "storeName");
      final int _cursorIndexOfTrackingInfos = b.b(_cursor, "trackingInfos");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A regItemId with no list in _map is skipped rather than given a new entry.
        final ArrayList<Reservation> _tmpRelation = _map.i(_tmpKey);
        if (_tmpRelation != null) {
          final Reservation _item_1;
          final int _tmpId;
          // A missing id column gives 0 instead of failing the whole read.
          _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
          final String _tmpDisplayTitle;
          _tmpDisplayTitle = _cursorIndexOfDisplayTitle == -1 ? null : _cursor.getString(_cursorIndexOfDisplayTitle);
          final String _tmpEmail;
          _tmpEmail = _cursorIndexOfEmail == -1 ? null : _cursor.getString(_cursorIndexOfEmail);
          final double _tmpGiftAmount;
          _tmpGiftAmount = _cursorIndexOfGiftAmount == -1 ? 0.0 : _cursor.getDouble(_cursorIndexOfGiftAmount);
          final boolean _tmpIsGroupGiftContribution;
          // Flags follow the same non-zero-is-true rule as in RegItem, with false used when the
          // column is absent.
          _tmpIsGroupGiftContribution = _cursorIndexOfIsGroupGiftContribution == -1 ? false : _cursor.getInt(_cursorIndexOfIsGroupGiftContribution) != 0;
          final boolean _tmpIsPurchased;
          _tmpIsPurchased = _cursorIndexOfIsPurchased == -1 ? false : _cursor.getInt(_cursorIndexOfIsPurchased) != 0;
          final String _tmpLastReminderSentAt;
          _tmpLastReminderSentAt = _cursorIndexOfLastReminderSentAt == -1 ? null : _cursor.getString(_cursorIndexOfLastReminderSentAt);
          final String _tmpName;
          _tmpName = _cursorIndexOfName == -1 ? null : _cursor.getString(_cursorIndexOfName);
          final String _tmpNote;
          _tmpNote = _cursorIndexOfNote == -1 ? null : _cursor.getString(_cursorIndexOfNote);
          final String _tmpOrderNumber;
          _tmpOrderNumber = _cursorIndexOfOrderNumber == -1 ? null : _cursor.getString(_cursorIndexOfOrderNumber);
          final String _tmpPurchasedAt;
          _tmpPurchasedAt = _cursorIndexOfPurchasedAt == -1 ? null : _cursor.getString(_cursorIndexOfPurchasedAt);
          final int _tmpQuantity;
          _tmpQuantity = _cursorIndexOfQuantity == -1 ? 0 : _cursor.getInt(_cursorIndexOfQuantity);
          final RegItem _tmpRegItem;
          if (_cursorIndexOfRegItem == -1) {
            _tmpRegItem = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRegItem);
            // The regItem column holds text that RegItemTypeConverter turns into an embedded
            // RegItem. An absent column gives null without calling the converter.
            _tmpRegItem = RegItemTypeConverter.toEmbeddedRegItem(_tmp);
          }
          final String _tmpReservationDatetime;
          _tmpReservationDatetime = _cursorIndexOfReservationDatetime == -1 ? null : _cursor.getString(_cursorIndexOfReservationDatetime);
          final String _tmpStoreName;
          _tmpStoreName = _cursorIndexOfStoreName == -1 ? null : _cursor.getString(_cursorIndexOfStoreName);
          final List _tmpTrackingInfos;
          if (_cursorIndexOfTrackingInfos == -1) {
            _tmpTrackingInfos = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTrackingInfos);
            // trackingInfos text goes through TrackingInfosTypeConverter. An absent column gives
            // null without calling the converter.
            _tmpTrackingInfos = TrackingInfosTypeConverter.toTrackingInfoList(_tmp_1);
          }
          // Reservation is built from 16 values in constructor order. regItemId is not among them
          // and is set separately just below.
          _item_1 = new Reservation(_tmpId,_tmpDisplayTitle,_tmpEmail,_tmpGiftAmount,_tmpIsGroupGiftContribution,_tmpIsPurchased,_tmpLastReminderSentAt,_tmpName,_tmpNote,_tmpOrderNumber,_tmpPurchasedAt,_tmpQuantity,_tmpRegItem,_tmpReservationDatetime,_tmpStoreName,_tmpTrackingInfos);
          // regItemId is read as a nullable Integer, so a NULL column stays null instead of
          // becoming 0.
          if (_cursorIndexOfRegItemId != -1) {
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRegItemId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRegItemId);
            }
            _item_1.setRegItemId(_tmp_2);
          }
          // Appended to the list stored in _map for this key; getRegItemWithReservations later
          // reads its lists from the map it passed in.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed here, including after the early return taken when regItemId is
      // missing.
      _cursor.close();
    }
  }
}
