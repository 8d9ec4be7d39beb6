/*
 * Keeps one LocalData record in the `local_data` table, writing it through Room and reading it
 * back either once or as a stream. Writes go from upsert to insertAdapterOfLocalData, whose SQL
 * names 32 columns that bind fills by position. Reads in dataFlow and get run the same `Select *
 * ... limit 1` query and map each column into the LocalData constructor the same way. Flags are
 * stored as 0/1 integers, missing values as SQL NULL and the celebrations list as converter text,
 * so the write path and both read paths must change together.
 */
package st.babyli.babylist.database

import androidx.room.util.performSuspending

import kotlinx.coroutines.flow.Flow

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.coroutines.createFlow

import kotlin.reflect.KClass

import st.babyli.babylist.database.converter.RegistryChecklistCelebrationsTypeConverter
import st.babyli.babylist.model.LocalData
import st.babyli.babylist.model.registry.RegistryChecklistCelebrations

import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Implements LocalDataDao on top of the RoomDatabase passed in. Every query and write borrows a
 * connection from __db. The only other member state is the insert adapter, which keeps no data
 * between calls.
 */
public class LocalDataDao_Impl(
  private val __db: RoomDatabase
) : LocalDataDao {
  /**
   * Created once with the DAO and reused by every upsert. For each entity handed to its insert, it
   * prepares the text from createQuery, fills the placeholders with bind and runs the statement on
   * the connection it was given.
   */
  private val insertAdapterOfLocalData: EntityInsertAdapter<LocalData> = object :
      EntityInsertAdapter<LocalData>() {
    // INSERT OR REPLACE makes a write overwrite rather than fail. When the new row would break a
    // UNIQUE or PRIMARY KEY constraint, SQLite first deletes the conflicting row and then inserts
    // this one. The 32 column names and 32 placeholders here must stay in the same order as the
    // bind indexes below. Adding a field means extending the column list, the placeholders and
    // bind together.
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `local_data` (`_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`,`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`,`hasSeenRegistryDiscountExplainerFromFeed`,`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`,`hasSeenMessageCenterPeekAnimation`,`hasDismissedPushDisabledBanner`,`hasDismissedShareTutorial`,`hasSeenPushNotificationPromptOnFeed`,`makeRegistryPublicBannerSeenCount`,`hasDismissedHealthValidatorFeedTile`,`hasDismissedOosBanner`,`dismissedItems`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 32, counting from 1 as SQLite does, in the order of the column list.
    // Absent nullable values become NULL rather than a default. Every Boolean becomes exactly 1 or
    // 0, so rows written here never hold any other integer in a flag column.
    public override fun bind(statement: SQLiteStatement, entity: LocalData) {
      // The Int id widens to Long without loss: id 7 binds as 7. The readers narrow it back with
      // toInt.
      statement.bindLong(1, entity.id.toLong())
      // The list becomes text through the converter, and the text's format belongs to the
      // converter. A null result is stored as NULL, not as an empty string, so the reader can hand
      // the same null back to the converter.
      val _tmp: String? =
          RegistryChecklistCelebrationsTypeConverter.fromRegistryChecklistCelebrationsListToJson(entity.shownRegistryChecklistCelebrations)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      // Nullable flags map three ways: true to 1, false to 0 and null to NULL. This keeps "never
      // set" distinct from false when the row is read back.
      val _tmp_1: Int? = entity.isDiscountActivated?.let { if (it) 1 else 0 }
      if (_tmp_1 == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp_1.toLong())
      }
      // Long? fields need no conversion. The value binds as it is, or as NULL when absent.
      if (entity.lastUpdateCategory == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, entity.lastUpdateCategory!!)
      }
      // The two non-null flags in columns 5 and 6 have no NULL branch and always bind 0 or 1.
      val _tmp_2: Int = if (entity.hasSeenOrganizeCategoryPeekAnimation) 1 else 0
      statement.bindLong(5, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.hasSeenOrganizeItemPeekAnimation) 1 else 0
      statement.bindLong(6, _tmp_3.toLong())
      // Text fields are stored unchanged. Nothing here parses or checks the content of the string.
      if (entity.upvotedReviews == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, entity.upvotedReviews!!)
      }
      // Int? values widen to Long for binding. Reading them back narrows with toInt, which loses
      // nothing for a value that started as an Int.
      if (entity.feedPrefLastSessionId == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, entity.feedPrefLastSessionId!!.toLong())
      }
      if (entity.feedPrefLastSessionExpiresAt == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, entity.feedPrefLastSessionExpiresAt!!)
      }
      // Stored as the raw Long with no conversion, so the reader gets back exactly the number
      // written.
      if (entity.breastPumpBannerShowTime == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, entity.breastPumpBannerShowTime!!)
      }
      val _tmp_4: Int? = entity.showGroupGiftIntro?.let { if (it) 1 else 0 }
      if (_tmp_4 == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmp_4.toLong())
      }
      val _tmp_5: Int? = entity.hasSeenHuggiesPrp?.let { if (it) 1 else 0 }
      if (_tmp_5 == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmp_5.toLong())
      }
      val _tmp_6: Int? = entity.hasCompletedCoRegHuggies?.let { if (it) 1 else 0 }
      if (_tmp_6 == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmp_6.toLong())
      }
      val _tmp_7: Int? = entity.showFavoriteHint?.let { if (it) 1 else 0 }
      if (_tmp_7 == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmp_7.toLong())
      }
      val _tmp_8: Int? = entity.hasSeenGiftTrackerWarning?.let { if (it) 1 else 0 }
      if (_tmp_8 == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmp_8.toLong())
      }
      val _tmp_9: Int? = entity.hasSeenShopDialog?.let { if (it) 1 else 0 }
      if (_tmp_9 == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmp_9.toLong())
      }
      val _tmp_10: Int? = entity.hasSeenShopDialogDiscount?.let { if (it) 1 else 0 }
      if (_tmp_10 == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmp_10.toLong())
      }
      if (entity.recentSearches == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, entity.recentSearches!!)
      }
      val _tmp_11: Int? = entity.appRaterShouldSuppress?.let { if (it) 1 else 0 }
      if (_tmp_11 == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmp_11.toLong())
      }
      // The counts in columns 20 and 22 are Int? and round-trip through Long. A null count stays
      // NULL rather than becoming 0.
      if (entity.appRaterLaunchCount == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, entity.appRaterLaunchCount!!.toLong())
      }
      // Another Long? bound as the raw number, or NULL when absent.
      if (entity.appRaterFirstLaunchDate == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, entity.appRaterFirstLaunchDate!!)
      }
      if (entity.appRaterPositiveEventCount == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, entity.appRaterPositiveEventCount!!.toLong())
      }
      val _tmp_12: Int? = entity.hasSeenRegistryDiscountExplainerFromFeed?.let { if (it) 1 else 0 }
      if (_tmp_12 == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmp_12.toLong())
      }
      val _tmp_13: Int? =
          entity.hasSeenArrivalDateRegistryDiscountExplainerFromFeed?.let { if (it) 1 else 0 }
      if (_tmp_13 == null) {
        statement.bindNull(24)
      } else {
        statement.bindLong(24, _tmp_13.toLong())
      }
      val _tmp_14: Int? = entity.hasSeenMessageCenterPeekAnimation?.let { if (it) 1 else 0 }
      if (_tmp_14 == null) {
        statement.bindNull(25)
      } else {
        statement.bindLong(25, _tmp_14.toLong())
      }
      val _tmp_15: Int? = entity.hasDismissedPushDisabledBanner?.let { if (it) 1 else 0 }
      if (_tmp_15 == null) {
        statement.bindNull(26)
      } else {
        statement.bindLong(26, _tmp_15.toLong())
      }
      // Column 27 is a non-null flag among nullable ones, so it binds straight to 0 or 1. If the
      // model field became nullable, this line would need the NULL branch its neighbours have.
      val _tmp_16: Int = if (entity.hasDismissedShareTutorial) 1 else 0
      statement.bindLong(27, _tmp_16.toLong())
      val _tmp_17: Int? = entity.hasSeenPushNotificationPromptOnFeed?.let { if (it) 1 else 0 }
      if (_tmp_17 == null) {
        statement.bindNull(28)
      } else {
        statement.bindLong(28, _tmp_17.toLong())
      }
      // Int? count, NULL when absent, so an unset count is never confused with a count of 0 when
      // read back.
      if (entity.makeRegistryPublicBannerSeenCount == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, entity.makeRegistryPublicBannerSeenCount!!.toLong())
      }
      // Columns 30 and 31 are non-null flags and always bind 0 or 1.
      val _tmp_18: Int = if (entity.hasDismissedHealthValidatorFeedTile) 1 else 0
      statement.bindLong(30, _tmp_18.toLong())
      val _tmp_19: Int = if (entity.hasDismissedOosBanner) 1 else 0
      statement.bindLong(31, _tmp_19.toLong())
      // Index 32 is the final placeholder and matches the last column, `dismissedItems`, in
      // createQuery. Keeping the count and order aligned is what ties each value to its column.
      if (entity.dismissedItems == null) {
        statement.bindNull(32)
      } else {
        statement.bindText(32, entity.dismissedItems!!)
      }
    }
  }

  /**
   * Returns a Flow that runs the query when collected and again each time Room reports a change to
   * `local_data`, such as an upsert through this DAO. Each run emits a LocalData, or null while
   * the table is empty. The `false` argument runs the query outside a transaction.
   */
  public override fun dataFlow(): Flow<LocalData?> = createFlow(__db, false, arrayOf("local_data"), { _connection ->
      val _result: LocalData?
      val _stmt: SQLiteStatement = _connection.prepare("Select * from local_data limit 1")
      // The finally block closes the prepared statement whether mapping finishes, yields null or
      // throws. Each run of the flow therefore releases its statement before the next run prepares
      // a new one.
      try {
        // Indexes are looked up by name before stepping. If any of the 32 names is missing from
        // the result, this throws even on an empty table rather than emitting null.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfShownRegistryChecklistCelebrations: Int =
            getColumnIndexOrThrow(_stmt, "shownRegistryChecklistCelebrations")
        val _columnIndexOfIsDiscountActivated: Int = getColumnIndexOrThrow(_stmt,
            "isDiscountActivated")
        val _columnIndexOfLastUpdateCategory: Int = getColumnIndexOrThrow(_stmt, "lastUpdateCategory")
        val _columnIndexOfHasSeenOrganizeCategoryPeekAnimation: Int =
            getColumnIndexOrThrow(_stmt, "hasSeenOrganizeCategoryPeekAnimation")
        val _columnIndexOfHasSeenOrganizeItemPeekAnimation: Int =
            getColumnIndexOrThrow(_stmt, "hasSeenOrganizeItemPeekAnimation")
        val _columnIndexOfUpvotedReviews: Int = getColumnIndexOrThrow(_stmt, "upvotedReviews")
        val _columnIndexOfFeedPrefLastSessionId: Int = getColumnIndexOrThrow(_stmt, "feedPrefLastSessionId")
        val _columnIndexOfFeedPrefLastSessionExpiresAt: Int =
            getColumnIndexOrThrow(_stmt, "feedPrefLastSessionExpiresAt")
        val _columnIndexOfBreastPumpBannerShowTime: Int = getColumnIndexOrThrow(_stmt,
            "breastPumpBannerShowTime")
        val _columnIndexOfShowGroupGiftIntro: Int = getColumnIndexOrThrow(_stmt,
            "showGroupGiftIntro")
        val _columnIndexOfHasSeenHuggiesPrp: Int = getColumnIndexOrThrow(_stmt, "hasSeenHuggiesPrp")
        val _columnIndexOfHasCompletedCoRegHuggies: Int = getColumnIndexOrThrow(_stmt,
            "hasCompletedCoRegHuggies")
        val _columnIndexOfShowFavoriteHint: Int = getColumnIndexOrThrow(_stmt, "showFavoriteHint")
        val _columnIndexOfHasSeenGiftTrackerWarning: Int =
            getColumnIndexOrThrow(_stmt, "hasSeenGiftTrackerWarning")
        val _columnIndexOfHasSeenShopDialog: Int = getColumnIndexOrThrow(_stmt, "hasSeenShopDialog")
        val _columnIndexOfHasSeenShopDialogDiscount: Int = getColumnIndexOrThrow(_stmt,
            "hasSeenShopDialogDiscount")
        val _columnIndexOfRecentSearches: Int = getColumnIndexOrThrow(_stmt, "recentSearches")
        val _columnIndexOfAppRaterShouldSuppress: Int =
            getColumnIndexOrThrow(_stmt, "appRaterShouldSuppress")
        val _columnIndexOfAppRaterLaunchCount: Int = getColumnIndexOrThrow(_stmt, "appRaterLaunchCount")
        val _columnIndexOfAppRaterFirstLaunchDate: Int =
            getColumnIndexOrThrow(_stmt, "appRaterFirstLaunchDate")
        val _columnIndexOfAppRaterPositiveEventCount: Int =
            getColumnIndexOrThrow(_stmt, "appRaterPositiveEventCount")
        val _columnIndexOfHasSeenRegistryDiscountExplainerFromFeed: Int =
            getColumnIndexOrThrow(_stmt, "hasSeenRegistryDiscountExplainerFromFeed")
        val _columnIndexOfHasSeenArrivalDateRegistryDiscountExplainerFromFeed: Int =
            getColumnIndexOrThrow(_stmt, "hasSeenArrivalDateRegistryDiscountExplainerFromFeed")
        val _columnIndexOfHasSeenMessageCenterPeekAnimation: Int =
            getColumnIndexOrThrow(_stmt, "hasSeenMessageCenterPeekAnimation")
        val _columnIndexOfHasDismissedPushDisabledBanner: Int =
            getColumnIndexOrThrow(_stmt, "hasDismissedPushDisabledBanner")
        val _columnIndexOfHasDismissedShareTutorial: Int =
            getColumnIndexOrThrow(_stmt, "hasDismissedShareTutorial")
        val _columnIndexOfHasSeenPushNotificationPromptOnFeed: Int =
            getColumnIndexOrThrow(_stmt, "hasSeenPushNotificationPromptOnFeed")
        val _columnIndexOfMakeRegistryPublicBannerSeenCount: Int =
            getColumnIndexOrThrow(_stmt, "makeRegistryPublicBannerSeenCount")
        val _columnIndexOfHasDismissedHealthValidatorFeedTile: Int =
            getColumnIndexOrThrow(_stmt, "hasDismissedHealthValidatorFeedTile")
        val _columnIndexOfHasDismissedOosBanner: Int = getColumnIndexOrThrow(_stmt,
            "hasDismissedOosBanner")
        // Positions come from the result set, not from the column list in createQuery, so the
        // table's physical column order need not match the write order.
        val _columnIndexOfDismissedItems: Int = getColumnIndexOrThrow(_stmt, "dismissedItems")
        // step() moves to the first row and returns false when there is none. limit 1 reads just
        // one row. With no ORDER BY and several rows in the table, which row comes back is
        // unspecified.
        if (_stmt.step()) {
          // Read as Long and narrowed with toInt, which keeps only the low 32 bits: a stored
          // 4294967303 would come back as 7. Values written by bind always fit, since they start
          // as an Int.
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          // Text is read only when the column is not NULL, so getText is never called on a NULL
          // here.
          val _tmpShownRegistryChecklistCelebrations: List<RegistryChecklistCelebrations>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfShownRegistryChecklistCelebrations)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfShownRegistryChecklistCelebrations)
          }
          // The converter receives null when the column is NULL.
          _tmpShownRegistryChecklistCelebrations =
              RegistryChecklistCelebrationsTypeConverter.fromJsonToRegistryChecklistCelebrationsList(_tmp)
          // Nullable flags come back as null for NULL, false for 0 and true for any other integer.
          // A stored 2 or -1 also reads as true, even though bind only writes 0 or 1.
          val _tmpIsDiscountActivated: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsDiscountActivated)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsDiscountActivated).toInt()
          }
          _tmpIsDiscountActivated = _tmp_1?.let { it != 0 }
          // Long? columns are read without narrowing, so any stored 64-bit value returns
          // unchanged.
          val _tmpLastUpdateCategory: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdateCategory)) {
            _tmpLastUpdateCategory = null
          } else {
            _tmpLastUpdateCategory = _stmt.getLong(_columnIndexOfLastUpdateCategory)
          }
          // Non-null flags skip the isNull test and read the integer directly. SQLite converts a
          // NULL read as an integer to 0, so such a value would come back false.
          val _tmpHasSeenOrganizeCategoryPeekAnimation: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasSeenOrganizeCategoryPeekAnimation).toInt()
          _tmpHasSeenOrganizeCategoryPeekAnimation = _tmp_2 != 0
          val _tmpHasSeenOrganizeItemPeekAnimation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasSeenOrganizeItemPeekAnimation).toInt()
          _tmpHasSeenOrganizeItemPeekAnimation = _tmp_3 != 0
          // Strings come back exactly as stored, or null for NULL. No trimming or parsing happens.
          val _tmpUpvotedReviews: String?
          if (_stmt.isNull(_columnIndexOfUpvotedReviews)) {
            _tmpUpvotedReviews = null
          } else {
            _tmpUpvotedReviews = _stmt.getText(_columnIndexOfUpvotedReviews)
          }
          // Int? columns are read as Long and narrowed like the id, so values outside the Int
          // range would wrap. Anything written by bind fits.
          val _tmpFeedPrefLastSessionId: Int?
          if (_stmt.isNull(_columnIndexOfFeedPrefLastSessionId)) {
            _tmpFeedPrefLastSessionId = null
          } else {
            _tmpFeedPrefLastSessionId = _stmt.getLong(_columnIndexOfFeedPrefLastSessionId).toInt()
          }
          val _tmpFeedPrefLastSessionExpiresAt: String?
          if (_stmt.isNull(_columnIndexOfFeedPrefLastSessionExpiresAt)) {
            _tmpFeedPrefLastSessionExpiresAt = null
          } else {
            _tmpFeedPrefLastSessionExpiresAt = _stmt.getText(_columnIndexOfFeedPrefLastSessionExpiresAt)
          }
          // Returns the raw stored number with no conversion, or null for NULL.
          val _tmpBreastPumpBannerShowTime: Long?
          if (_stmt.isNull(_columnIndexOfBreastPumpBannerShowTime)) {
            _tmpBreastPumpBannerShowTime = null
          } else {
            _tmpBreastPumpBannerShowTime = _stmt.getLong(_columnIndexOfBreastPumpBannerShowTime)
          }
          val _tmpShowGroupGiftIntro: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfShowGroupGiftIntro)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfShowGroupGiftIntro).toInt()
          }
          _tmpShowGroupGiftIntro = _tmp_4?.let { it != 0 }
          val _tmpHasSeenHuggiesPrp: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenHuggiesPrp)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfHasSeenHuggiesPrp).toInt()
          }
          _tmpHasSeenHuggiesPrp = _tmp_5?.let { it != 0 }
          val _tmpHasCompletedCoRegHuggies: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfHasCompletedCoRegHuggies)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfHasCompletedCoRegHuggies).toInt()
          }
          _tmpHasCompletedCoRegHuggies = _tmp_6?.let { it != 0 }
          val _tmpShowFavoriteHint: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfShowFavoriteHint)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfShowFavoriteHint).toInt()
          }
          _tmpShowFavoriteHint = _tmp_7?.let { it != 0 }
          val _tmpHasSeenGiftTrackerWarning: Boolean?
          val _tmp_8: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenGiftTrackerWarning)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfHasSeenGiftTrackerWarning).toInt()
          }
          _tmpHasSeenGiftTrackerWarning = _tmp_8?.let { it != 0 }
          val _tmpHasSeenShopDialog: Boolean?
          val _tmp_9: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenShopDialog)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getLong(_columnIndexOfHasSeenShopDialog).toInt()
          }
          _tmpHasSeenShopDialog = _tmp_9?.let { it != 0 }
          val _tmpHasSeenShopDialogDiscount: Boolean?
          val _tmp_10: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenShopDialogDiscount)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfHasSeenShopDialogDiscount).toInt()
          }
          _tmpHasSeenShopDialogDiscount = _tmp_10?.let { it != 0 }
          val _tmpRecentSearches: String?
          if (_stmt.isNull(_columnIndexOfRecentSearches)) {
            _tmpRecentSearches = null
          } else {
            _tmpRecentSearches = _stmt.getText(_columnIndexOfRecentSearches)
          }
          val _tmpAppRaterShouldSuppress: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfAppRaterShouldSuppress)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfAppRaterShouldSuppress).toInt()
          }
          _tmpAppRaterShouldSuppress = _tmp_11?.let { it != 0 }
          // Counts are narrowed to Int. A NULL count stays null and is not turned into 0.
          val _tmpAppRaterLaunchCount: Int?
          if (_stmt.isNull(_columnIndexOfAppRaterLaunchCount)) {
            _tmpAppRaterLaunchCount = null
          } else {
            _tmpAppRaterLaunchCount = _stmt.getLong(_columnIndexOfAppRaterLaunchCount).toInt()
          }
          val _tmpAppRaterFirstLaunchDate: Long?
          if (_stmt.isNull(_columnIndexOfAppRaterFirstLaunchDate)) {
            _tmpAppRaterFirstLaunchDate = null
          } else {
            _tmpAppRaterFirstLaunchDate = _stmt.getLong(_columnIndexOfAppRaterFirstLaunchDate)
          }
          val _tmpAppRaterPositiveEventCount: Int?
          if (_stmt.isNull(_columnIndexOfAppRaterPositiveEventCount)) {
            _tmpAppRaterPositiveEventCount = null
          } else {
            _tmpAppRaterPositiveEventCount =
                _stmt.getLong(_columnIndexOfAppRaterPositiveEventCount).toInt()
          }
          val _tmpHasSeenRegistryDiscountExplainerFromFeed: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenRegistryDiscountExplainerFromFeed)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfHasSeenRegistryDiscountExplainerFromFeed).toInt()
          }
          _tmpHasSeenRegistryDiscountExplainerFromFeed = _tmp_12?.let { it != 0 }
          val _tmpHasSeenArrivalDateRegistryDiscountExplainerFromFeed: Boolean?
          val _tmp_13: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenArrivalDateRegistryDiscountExplainerFromFeed)) {
            _tmp_13 = null
          } else {
            _tmp_13 =
                _stmt.getLong(_columnIndexOfHasSeenArrivalDateRegistryDiscountExplainerFromFeed).toInt()
          }
          _tmpHasSeenArrivalDateRegistryDiscountExplainerFromFeed = _tmp_13?.let { it != 0 }
          val _tmpHasSeenMessageCenterPeekAnimation: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenMessageCenterPeekAnimation)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfHasSeenMessageCenterPeekAnimation).toInt()
          }
          _tmpHasSeenMessageCenterPeekAnimation = _tmp_14?.let { it != 0 }
          val _tmpHasDismissedPushDisabledBanner: Boolean?
          val _tmp_15: Int?
          if (_stmt.isNull(_columnIndexOfHasDismissedPushDisabledBanner)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getLong(_columnIndexOfHasDismissedPushDisabledBanner).toInt()
          }
          _tmpHasDismissedPushDisabledBanner = _tmp_15?.let { it != 0 }
          // This flag is non-null, so unlike its neighbours it has no null case on read.
          val _tmpHasDismissedShareTutorial: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfHasDismissedShareTutorial).toInt()
          _tmpHasDismissedShareTutorial = _tmp_16 != 0
          val _tmpHasSeenPushNotificationPromptOnFeed: Boolean?
          val _tmp_17: Int?
          if (_stmt.isNull(_columnIndexOfHasSeenPushNotificationPromptOnFeed)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getLong(_columnIndexOfHasSeenPushNotificationPromptOnFeed).toInt()
          }
          _tmpHasSeenPushNotificationPromptOnFeed = _tmp_17?.let { it != 0 }
          val _tmpMakeRegistryPublicBannerSeenCount: Int?
          if (_stmt.isNull(_columnIndexOfMakeRegistryPublicBannerSeenCount)) {
            _tmpMakeRegistryPublicBannerSeenCount = null
          } else {
            _tmpMakeRegistryPublicBannerSeenCount =
                _stmt.getLong(_columnIndexOfMakeRegistryPublicBannerSeenCount).toInt()
          }
          // The last two flags are non-null as well and are read directly: 0 is false, anything
          // else true.
          val _tmpHasDismissedHealthValidatorFeedTile: Boolean
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfHasDismissedHealthValidatorFeedTile).toInt()
          _tmpHasDismissedHealthValidatorFeedTile = _tmp_18 != 0
          val _tmpHasDismissedOosBanner: Boolean
          val _tmp_19: Int
          _tmp_19 = _stmt.getLong(_columnIndexOfHasDismissedOosBanner).toInt()
          _tmpHasDismissedOosBanner = _tmp_19 != 0
          // Last column read. Its index was looked up by name, so its place in the `Select *`
          // result does not matter.
          val _tmpDismissedItems: String?
          if (_stmt.isNull(_columnIndexOfDismissedItems)) {
            _tmpDismissedItems = null
          } else {
            _tmpDismissedItems = _stmt.getText(_columnIndexOfDismissedItems)
          }
          // Arguments go by position, so this order must match LocalData's constructor parameters.
          // Swapping two neighbours of the same type, such as two Boolean? flags, would still
          // compile and silently exchange their values.
          _result = LocalData(_tmpId,_tmpShownRegistryChecklistCelebrations,_tmpIsDiscountActivated,_tmpLastUpdateCategory,_tmpHasSeenOrganizeCategoryPeekAnimation,_tmpHasSeenOrganizeItemPeekAnimation,_tmpUpvotedReviews,_tmpFeedPrefLastSessionId,_tmpFeedPrefLastSessionExpiresAt,_tmpBreastPumpBannerShowTime,_tmpShowGroupGiftIntro,_tmpHasSeenHuggiesPrp,_tmpHasCompletedCoRegHuggies,_tmpShowFavoriteHint,_tmpHasSeenGiftTrackerWarning,_tmpHasSeenShopDialog,_tmpHasSeenShopDialogDiscount,_tmpRecentSearches,_tmpAppRaterShouldSuppress,_tmpAppRaterLaunchCount,_tmpAppRaterFirstLaunchDate,_tmpAppRaterPositiveEventCount,_tmpHasSeenRegistryDiscountExplainerFromFeed,_tmpHasSeenArrivalDateRegistryDiscountExplainerFromFeed,_tmpHasSeenMessageCenterPeekAnimation,_tmpHasDismissedPushDisabledBanner,_tmpHasDismissedShareTutorial,_tmpHasSeenPushNotificationPromptOnFeed,_tmpMakeRegistryPublicBannerSeenCount,_tmpHasDismissedHealthValidatorFeedTile,_tmpHasDismissedOosBanner,_tmpDismissedItems)
        } else {
          // An empty table yields null, which the flow emits unchanged so collectors see that no
          // record exists yet.
          _result = null
        }
      } finally {
        _stmt.close()
      }
      // The lambda's last expression is the value createFlow emits for this run.
      _result
  })

  // read-only, outside a transaction
  public override suspend fun get(): LocalData? = performSuspending(__db, true, false, { _connection ->
    val _result: LocalData?
    val _stmt: SQLiteStatement = _connection.prepare("Select * from local_data limit 1")
    // get runs the same query and column mapping as dataFlow, but only once per call, on a
    // read-only connection. It returns the result to the suspended caller instead of watching for
    // later changes. Any change to the column mapping must be made in both places.
    try {
      // As in dataFlow, a missing column throws here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfShownRegistryChecklistCelebrations: Int =
          getColumnIndexOrThrow(_stmt, "shownRegistryChecklistCelebrations")
      val _columnIndexOfIsDiscountActivated: Int = getColumnIndexOrThrow(_stmt, "isDiscountActivated")
      val _columnIndexOfLastUpdateCategory: Int = getColumnIndexOrThrow(_stmt, "lastUpdateCategory")
      val _columnIndexOfHasSeenOrganizeCategoryPeekAnimation: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenOrganizeCategoryPeekAnimation")
      val _columnIndexOfHasSeenOrganizeItemPeekAnimation: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenOrganizeItemPeekAnimation")
      val _columnIndexOfUpvotedReviews: Int = getColumnIndexOrThrow(_stmt, "upvotedReviews")
      val _columnIndexOfFeedPrefLastSessionId: Int = getColumnIndexOrThrow(_stmt, "feedPrefLastSessionId")
      val _columnIndexOfFeedPrefLastSessionExpiresAt: Int =
          getColumnIndexOrThrow(_stmt, "feedPrefLastSessionExpiresAt")
      val _columnIndexOfBreastPumpBannerShowTime: Int =
          getColumnIndexOrThrow(_stmt, "breastPumpBannerShowTime")
      val _columnIndexOfShowGroupGiftIntro: Int = getColumnIndexOrThrow(_stmt, "showGroupGiftIntro")
      val _columnIndexOfHasSeenHuggiesPrp: Int = getColumnIndexOrThrow(_stmt, "hasSeenHuggiesPrp")
      val _columnIndexOfHasCompletedCoRegHuggies: Int =
          getColumnIndexOrThrow(_stmt, "hasCompletedCoRegHuggies")
      val _columnIndexOfShowFavoriteHint: Int = getColumnIndexOrThrow(_stmt, "showFavoriteHint")
      val _columnIndexOfHasSeenGiftTrackerWarning: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenGiftTrackerWarning")
      val _columnIndexOfHasSeenShopDialog: Int = getColumnIndexOrThrow(_stmt, "hasSeenShopDialog")
      val _columnIndexOfHasSeenShopDialogDiscount: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenShopDialogDiscount")
      val _columnIndexOfRecentSearches: Int = getColumnIndexOrThrow(_stmt, "recentSearches")
      val _columnIndexOfAppRaterShouldSuppress: Int =
          getColumnIndexOrThrow(_stmt, "appRaterShouldSuppress")
      val _columnIndexOfAppRaterLaunchCount: Int = getColumnIndexOrThrow(_stmt, "appRaterLaunchCount")
      val _columnIndexOfAppRaterFirstLaunchDate: Int =
          getColumnIndexOrThrow(_stmt, "appRaterFirstLaunchDate")
      val _columnIndexOfAppRaterPositiveEventCount: Int =
          getColumnIndexOrThrow(_stmt, "appRaterPositiveEventCount")
      val _columnIndexOfHasSeenRegistryDiscountExplainerFromFeed: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenRegistryDiscountExplainerFromFeed")
      val _columnIndexOfHasSeenArrivalDateRegistryDiscountExplainerFromFeed: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenArrivalDateRegistryDiscountExplainerFromFeed")
      val _columnIndexOfHasSeenMessageCenterPeekAnimation: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenMessageCenterPeekAnimation")
      val _columnIndexOfHasDismissedPushDisabledBanner: Int =
          getColumnIndexOrThrow(_stmt, "hasDismissedPushDisabledBanner")
      val _columnIndexOfHasDismissedShareTutorial: Int =
          getColumnIndexOrThrow(_stmt, "hasDismissedShareTutorial")
      val _columnIndexOfHasSeenPushNotificationPromptOnFeed: Int =
          getColumnIndexOrThrow(_stmt, "hasSeenPushNotificationPromptOnFeed")
      val _columnIndexOfMakeRegistryPublicBannerSeenCount: Int =
          getColumnIndexOrThrow(_stmt, "makeRegistryPublicBannerSeenCount")
      val _columnIndexOfHasDismissedHealthValidatorFeedTile: Int =
          getColumnIndexOrThrow(_stmt, "hasDismissedHealthValidatorFeedTile")
      val _columnIndexOfHasDismissedOosBanner: Int = getColumnIndexOrThrow(_stmt,
          "hasDismissedOosBanner")
      val _columnIndexOfDismissedItems: Int = getColumnIndexOrThrow(_stmt, "dismissedItems")
      // No row means get returns null. With several rows, the lack of ORDER BY leaves the chosen
      // row unspecified.
      if (_stmt.step()) {
        // Same narrowing as in dataFlow: a stored 4294967296 would read as 0.
        val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpShownRegistryChecklistCelebrations: List<RegistryChecklistCelebrations>?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfShownRegistryChecklistCelebrations)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfShownRegistryChecklistCelebrations)
        }
        // Both read paths decode this column through the same converter function. A change to its
        // stored text format therefore affects get and dataFlow alike.
        _tmpShownRegistryChecklistCelebrations =
            RegistryChecklistCelebrationsTypeConverter.fromJsonToRegistryChecklistCelebrationsList(_tmp)
        val _tmpIsDiscountActivated: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfIsDiscountActivated)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDiscountActivated).toInt()
        }
        // A stored 0 gives false, NULL gives null and any other integer gives true.
        _tmpIsDiscountActivated = _tmp_1?.let { it != 0 }
        val _tmpLastUpdateCategory: Long?
        if (_stmt.isNull(_columnIndexOfLastUpdateCategory)) {
          _tmpLastUpdateCategory = null
        } else {
          _tmpLastUpdateCategory = _stmt.getLong(_columnIndexOfLastUpdateCategory)
        }
        // Read without a NULL check, like the other non-null flags. A nonzero value means true.
        val _tmpHasSeenOrganizeCategoryPeekAnimation: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfHasSeenOrganizeCategoryPeekAnimation).toInt()
        _tmpHasSeenOrganizeCategoryPeekAnimation = _tmp_2 != 0
        val _tmpHasSeenOrganizeItemPeekAnimation: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHasSeenOrganizeItemPeekAnimation).toInt()
        _tmpHasSeenOrganizeItemPeekAnimation = _tmp_3 != 0
        val _tmpUpvotedReviews: String?
        if (_stmt.isNull(_columnIndexOfUpvotedReviews)) {
          _tmpUpvotedReviews = null
        } else {
          _tmpUpvotedReviews = _stmt.getText(_columnIndexOfUpvotedReviews)
        }
        val _tmpFeedPrefLastSessionId: Int?
        if (_stmt.isNull(_columnIndexOfFeedPrefLastSessionId)) {
          _tmpFeedPrefLastSessionId = null
        } else {
          // Narrowed to Int, which loses nothing for values bind wrote from an Int.
          _tmpFeedPrefLastSessionId = _stmt.getLong(_columnIndexOfFeedPrefLastSessionId).toInt()
        }
        val _tmpFeedPrefLastSessionExpiresAt: String?
        if (_stmt.isNull(_columnIndexOfFeedPrefLastSessionExpiresAt)) {
          _tmpFeedPrefLastSessionExpiresAt = null
        } else {
          _tmpFeedPrefLastSessionExpiresAt = _stmt.getText(_columnIndexOfFeedPrefLastSessionExpiresAt)
        }
        val _tmpBreastPumpBannerShowTime: Long?
        if (_stmt.isNull(_columnIndexOfBreastPumpBannerShowTime)) {
          _tmpBreastPumpBannerShowTime = null
        } else {
          _tmpBreastPumpBannerShowTime = _stmt.getLong(_columnIndexOfBreastPumpBannerShowTime)
        }
        val _tmpShowGroupGiftIntro: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfShowGroupGiftIntro)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfShowGroupGiftIntro).toInt()
        }
        _tmpShowGroupGiftIntro = _tmp_4?.let { it != 0 }
        val _tmpHasSeenHuggiesPrp: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenHuggiesPrp)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfHasSeenHuggiesPrp).toInt()
        }
        _tmpHasSeenHuggiesPrp = _tmp_5?.let { it != 0 }
        val _tmpHasCompletedCoRegHuggies: Boolean?
        val _tmp_6: Int?
        if (_stmt.isNull(_columnIndexOfHasCompletedCoRegHuggies)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_columnIndexOfHasCompletedCoRegHuggies).toInt()
        }
        _tmpHasCompletedCoRegHuggies = _tmp_6?.let { it != 0 }
        val _tmpShowFavoriteHint: Boolean?
        val _tmp_7: Int?
        if (_stmt.isNull(_columnIndexOfShowFavoriteHint)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getLong(_columnIndexOfShowFavoriteHint).toInt()
        }
        _tmpShowFavoriteHint = _tmp_7?.let { it != 0 }
        val _tmpHasSeenGiftTrackerWarning: Boolean?
        val _tmp_8: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenGiftTrackerWarning)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfHasSeenGiftTrackerWarning).toInt()
        }
        _tmpHasSeenGiftTrackerWarning = _tmp_8?.let { it != 0 }
        val _tmpHasSeenShopDialog: Boolean?
        val _tmp_9: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenShopDialog)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_columnIndexOfHasSeenShopDialog).toInt()
        }
        _tmpHasSeenShopDialog = _tmp_9?.let { it != 0 }
        val _tmpHasSeenShopDialogDiscount: Boolean?
        val _tmp_10: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenShopDialogDiscount)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getLong(_columnIndexOfHasSeenShopDialogDiscount).toInt()
        }
        _tmpHasSeenShopDialogDiscount = _tmp_10?.let { it != 0 }
        val _tmpRecentSearches: String?
        if (_stmt.isNull(_columnIndexOfRecentSearches)) {
          _tmpRecentSearches = null
        } else {
          _tmpRecentSearches = _stmt.getText(_columnIndexOfRecentSearches)
        }
        val _tmpAppRaterShouldSuppress: Boolean?
        val _tmp_11: Int?
        if (_stmt.isNull(_columnIndexOfAppRaterShouldSuppress)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getLong(_columnIndexOfAppRaterShouldSuppress).toInt()
        }
        _tmpAppRaterShouldSuppress = _tmp_11?.let { it != 0 }
        val _tmpAppRaterLaunchCount: Int?
        if (_stmt.isNull(_columnIndexOfAppRaterLaunchCount)) {
          _tmpAppRaterLaunchCount = null
        } else {
          // The launch count comes back as Int?, and is null if never stored.
          _tmpAppRaterLaunchCount = _stmt.getLong(_columnIndexOfAppRaterLaunchCount).toInt()
        }
        val _tmpAppRaterFirstLaunchDate: Long?
        if (_stmt.isNull(_columnIndexOfAppRaterFirstLaunchDate)) {
          _tmpAppRaterFirstLaunchDate = null
        } else {
          _tmpAppRaterFirstLaunchDate = _stmt.getLong(_columnIndexOfAppRaterFirstLaunchDate)
        }
        val _tmpAppRaterPositiveEventCount: Int?
        if (_stmt.isNull(_columnIndexOfAppRaterPositiveEventCount)) {
          _tmpAppRaterPositiveEventCount = null
        } else {
          _tmpAppRaterPositiveEventCount =
              _stmt.getLong(_columnIndexOfAppRaterPositiveEventCount).toInt()
        }
        val _tmpHasSeenRegistryDiscountExplainerFromFeed: Boolean?
        val _tmp_12: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenRegistryDiscountExplainerFromFeed)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getLong(_columnIndexOfHasSeenRegistryDiscountExplainerFromFeed).toInt()
        }
        _tmpHasSeenRegistryDiscountExplainerFromFeed = _tmp_12?.let { it != 0 }
        val _tmpHasSeenArrivalDateRegistryDiscountExplainerFromFeed: Boolean?
        val _tmp_13: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenArrivalDateRegistryDiscountExplainerFromFeed)) {
          _tmp_13 = null
        } else {
          _tmp_13 =
              _stmt.getLong(_columnIndexOfHasSeenArrivalDateRegistryDiscountExplainerFromFeed).toInt()
        }
        _tmpHasSeenArrivalDateRegistryDiscountExplainerFromFeed = _tmp_13?.let { it != 0 }
        val _tmpHasSeenMessageCenterPeekAnimation: Boolean?
        val _tmp_14: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenMessageCenterPeekAnimation)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getLong(_columnIndexOfHasSeenMessageCenterPeekAnimation).toInt()
        }
        _tmpHasSeenMessageCenterPeekAnimation = _tmp_14?.let { it != 0 }
        val _tmpHasDismissedPushDisabledBanner: Boolean?
        val _tmp_15: Int?
        if (_stmt.isNull(_columnIndexOfHasDismissedPushDisabledBanner)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfHasDismissedPushDisabledBanner).toInt()
        }
        _tmpHasDismissedPushDisabledBanner = _tmp_15?.let { it != 0 }
        // Non-null flag: 0 is false and any other integer true, with no null result possible.
        val _tmpHasDismissedShareTutorial: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfHasDismissedShareTutorial).toInt()
        _tmpHasDismissedShareTutorial = _tmp_16 != 0
        val _tmpHasSeenPushNotificationPromptOnFeed: Boolean?
        val _tmp_17: Int?
        if (_stmt.isNull(_columnIndexOfHasSeenPushNotificationPromptOnFeed)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getLong(_columnIndexOfHasSeenPushNotificationPromptOnFeed).toInt()
        }
        _tmpHasSeenPushNotificationPromptOnFeed = _tmp_17?.let { it != 0 }
        val _tmpMakeRegistryPublicBannerSeenCount: Int?
        if (_stmt.isNull(_columnIndexOfMakeRegistryPublicBannerSeenCount)) {
          _tmpMakeRegistryPublicBannerSeenCount = null
        } else {
          _tmpMakeRegistryPublicBannerSeenCount =
              _stmt.getLong(_columnIndexOfMakeRegistryPublicBannerSeenCount).toInt()
        }
        val _tmpHasDismissedHealthValidatorFeedTile: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfHasDismissedHealthValidatorFeedTile).toInt()
        _tmpHasDismissedHealthValidatorFeedTile = _tmp_18 != 0
        val _tmpHasDismissedOosBanner: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfHasDismissedOosBanner).toInt()
        _tmpHasDismissedOosBanner = _tmp_19 != 0
        val _tmpDismissedItems: String?
        if (_stmt.isNull(_columnIndexOfDismissedItems)) {
          _tmpDismissedItems = null
        } else {
          _tmpDismissedItems = _stmt.getText(_columnIndexOfDismissedItems)
        }
        // Same positional constructor call as in dataFlow. If LocalData gains or reorders
        // parameters, this call, the one in dataFlow, createQuery and bind all need matching
        // edits.
        _result = LocalData(_tmpId,_tmpShownRegistryChecklistCelebrations,_tmpIsDiscountActivated,_tmpLastUpdateCategory,_tmpHasSeenOrganizeCategoryPeekAnimation,_tmpHasSeenOrganizeItemPeekAnimation,_tmpUpvotedReviews,_tmpFeedPrefLastSessionId,_tmpFeedPrefLastSessionExpiresAt,_tmpBreastPumpBannerShowTime,_tmpShowGroupGiftIntro,_tmpHasSeenHuggiesPrp,_tmpHasCompletedCoRegHuggies,_tmpShowFavoriteHint,_tmpHasSeenGiftTrackerWarning,_tmpHasSeenShopDialog,_tmpHasSeenShopDialogDiscount,_tmpRecentSearches,_tmpAppRaterShouldSuppress,_tmpAppRaterLaunchCount,_tmpAppRaterFirstLaunchDate,_tmpAppRaterPositiveEventCount,_tmpHasSeenRegistryDiscountExplainerFromFeed,_tmpHasSeenArrivalDateRegistryDiscountExplainerFromFeed,_tmpHasSeenMessageCenterPeekAnimation,_tmpHasDismissedPushDisabledBanner,_tmpHasDismissedShareTutorial,_tmpHasSeenPushNotificationPromptOnFeed,_tmpMakeRegistryPublicBannerSeenCount,_tmpHasDismissedHealthValidatorFeedTile,_tmpHasDismissedOosBanner,_tmpDismissedItems)
      } else {
        // Empty table: get returns null instead of throwing, so callers receive no record until
        // one has been upserted.
        _result = null
      }
    } finally {
      // Closing in finally releases the statement even if a lookup or read throws.
      _stmt.close()
    }
    // This value becomes the result of get once performSuspending returns it.
    _result
  })

  // writable, inside a transaction
  public override suspend fun upsert(localData: LocalData): Unit = performSuspending(__db, false, true, { _connection ->
    insertAdapterOfLocalData.insert(_connection, localData)
  })

  /**
   * Lists the type converter classes that must be supplied to the database from outside.
   */
  public companion object {
    // The list is empty because the only converter used here is called through its type name, not
    // through an instance the database would need to provide.
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
