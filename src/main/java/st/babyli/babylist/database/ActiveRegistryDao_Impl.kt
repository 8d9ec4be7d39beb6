/*
 * Stores and reads a single registry record in the Room table "registries" and exposes it three
 * ways: a blocking read, an observable Flow, and suspending writes. Writes go through one insert
 * adapter that turns each Registry property into a positional SQL parameter, using converter
 * objects for nested values and a local mapper for the privacy enum. Both readers run the same
 * unordered one-row query and rebuild the Registry column by column, turning text back through the
 * matching converters. Every method borrows a connection from the RoomDatabase passed in; the
 * class keeps no other mutable state, so calls can come in any order.
 */
package st.babyli.babylist.database

import kotlinx.coroutines.flow.Flow

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.coroutines.createFlow

import kotlin.reflect.KClass

import st.babyli.babylist.database.converter.AddressConverter
import st.babyli.babylist.database.converter.BundledShippingSettingsConverter
import st.babyli.babylist.database.converter.CashFundPreferencesConverter
import st.babyli.babylist.database.converter.CategoriesConverter
import st.babyli.babylist.database.converter.CollaboratorsConverter
import st.babyli.babylist.database.converter.InstantConverter
import st.babyli.babylist.database.converter.LocalDateConverter
import st.babyli.babylist.database.converter.RegItemsConverter
import st.babyli.babylist.database.converter.RegistryAttributeDataConverter
import st.babyli.babylist.database.converter.RegistryDetailsTypeConverter
import st.babyli.babylist.database.converter.RegistryDiscountConverter
import st.babyli.babylist.database.converter.RegistrySetupProgressConverter
import st.babyli.babylist.database.converter.RegistryThemeTypeConverter
import st.babyli.babylist.database.converter.RegistryTypeConverter
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.registry.CashFundPreferences
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.registry.RegistryDetails
import st.babyli.babylist.model.registry.RegistryDiscount
import st.babyli.babylist.model.registry.RegistrySetupProgress
import st.babyli.babylist.model.registry.RegistryTheme
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.model.registry.bundledshipping.BundledShippingSettings

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import unnamed.SerializableInstant
import unnamed.SimpleDate
import androidx.sqlite.SQLiteStatement

/**
 * Implements ActiveRegistryDao on top of one RoomDatabase. The insert adapter and the two
 * privacy-enum mappers are the only members shared between the write path (upsert) and the read
 * paths (getActiveRegistry, getRegistryFlow). A change to how a property is written must be
 * matched in both readers, because each decodes every column separately.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class ActiveRegistryDao_Impl(
  private val db: RoomDatabase,
) : ActiveRegistryDao {
  /**
   * Built once per DAO instance and reused for every upsert. Its SQL column list and the parameter
   * order in bind must stay aligned position by position: parameter N fills the N-th listed
   * column.
   */
  private val insertAdapterOfRegistry: EntityInsertAdapter<Registry> = object :
      EntityInsertAdapter<Registry>() {
    // Lists 42 columns and 42 placeholders. Under SQLite's OR REPLACE rule, a row that clashes
    // with an existing PRIMARY KEY or UNIQUE value is deleted and the new row inserted, so the
    // same statement serves as both insert and update.
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `registries` (`id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`,`collaborators`,`theme`,`registryDetails`,`cashFundPreferences`,`setupProgress`,`helloBabyBoxStepsCompleted`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount`,`isPaused`,`totalBabylistItemsAdded`,`totalExternalItemsAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills the 1-based parameters in the same order as the column list above. Nullable values,
    // whether read straight off the entity or produced by a converter, go through an explicit null
    // check so that SQL NULL is stored rather than text. Non-null properties are bound directly.
    // Swapping two bind calls would silently store values under the wrong columns.
    public override fun bind(statement: SQLiteStatement, entity: Registry) {
      // The Int id widens to Long without loss. The readers narrow it back with toInt.
      statement.bindLong(1, entity.id.toLong())
      // The converter's result is bound as text with no null branch, so it is expected to be a
      // non-null String. Both readers decode it with RegistryTypeConverter.toRegistryType.
      statement.bindText(2, RegistryTypeConverter.fromRegistryType(entity.registryType))
      // The same InstantConverter.fromDate also writes the two discount timestamps at parameters
      // 26 and 27. The readers use InstantConverter.toDate for all three, so the text form has to
      // survive that round trip.
      val _tmp: String? = InstantConverter.fromDate(entity.createdAt)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
      // Title, note and url are bound as non-null text. The readers fetch them with getText and
      // skip the isNull check.
      statement.bindText(4, entity.title)
      statement.bindText(5, entity.note)
      statement.bindText(6, entity.url)
      // Nullable plain strings follow one pattern: the property is copied to a local, then either
      // bindNull or bindText is called for its index. Parameters 7, 8 and 10 through 13 all use
      // it.
      val _tmpGiftGiverUrl: String? = entity.giftGiverUrl
      if (_tmpGiftGiverUrl == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpGiftGiverUrl)
      }
      val _tmpPhotoUrl: String? = entity.photoUrl
      if (_tmpPhotoUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpPhotoUrl)
      }
      // The url slug is non-null text, like title.
      statement.bindText(9, entity.urlSlug)
      val _tmpFirstName: String? = entity.firstName
      if (_tmpFirstName == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpFirstName)
      }
      val _tmpLastName: String? = entity.lastName
      if (_tmpLastName == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLastName)
      }
      val _tmpPartnerFirstName: String? = entity.partnerFirstName
      if (_tmpPartnerFirstName == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpPartnerFirstName)
      }
      val _tmpPartnerLastName: String? = entity.partnerLastName
      if (_tmpPartnerLastName == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpPartnerLastName)
      }
      // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a stored 2
      // would also decode as true.
      statement.bindLong(14, if (entity.isDueDateKnown) 1L else 0L)
      // Nested objects are turned into text by their converter. If the converter returns null,
      // NULL is stored in this column.
      val _tmpAttributeData: String? = RegistryAttributeDataConverter.fromAttributeData(entity.attributeData)
      if (_tmpAttributeData == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpAttributeData)
      }
      // The due date goes through LocalDateConverter.fromDate here and comes back through
      // LocalDateConverter.toLocalDate in the readers.
      val _tmpDueDate: String? = LocalDateConverter.fromDate(entity.dueDate)
      if (_tmpDueDate == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpDueDate)
      }
      // May bind NULL here, but both readers throw unless AddressConverter.toAddress gives back a
      // non-null Address. Whatever is written must therefore convert back to an Address, or later
      // reads of this row fail.
      val _tmpAddress: String? = AddressConverter.fromAddress(entity.address)
      if (_tmpAddress == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpAddress)
      }
      // Both readers require the collaborators list to decode non-null, just as they do for
      // address.
      val _tmpCollaborators: String? = CollaboratorsConverter.fromCollaborators(entity.collaborators)
      if (_tmpCollaborators == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpCollaborators)
      }
      // Theme, registry details, cash fund preferences and setup progress may each be stored as
      // NULL. The readers accept a null result for all four.
      val _tmpTheme: String? = RegistryThemeTypeConverter.fromTheme(entity.theme)
      if (_tmpTheme == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpTheme)
      }
      val _tmpRegistryDetails: String? = RegistryDetailsTypeConverter.fromDetails(entity.registryDetails)
      if (_tmpRegistryDetails == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpRegistryDetails)
      }
      val _tmpCashFundPreferences: String? =
          CashFundPreferencesConverter.fromCashFundPreferences(entity.cashFundPreferences)
      if (_tmpCashFundPreferences == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpCashFundPreferences)
      }
      val _tmpSetupProgress: String? =
          RegistrySetupProgressConverter.fromSetupProgress(entity.setupProgress)
      if (_tmpSetupProgress == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpSetupProgress)
      }
      // A plain Int counter widened to Long. The readers narrow it back with toInt.
      statement.bindLong(23, entity.helloBabyBoxStepsCompleted.toLong())
      // Two more 1/0 flags, each decoded on read by comparing with zero.
      statement.bindLong(24, if (entity.addedItemViaInAppBrowser) 1L else 0L)
      statement.bindLong(25, if (entity.isEligibleForRegistryDiscount) 1L else 0L)
      // The start and end of the discount window are each optional and stored independently.
      // Nothing here checks that the start comes before the end.
      val _tmpRegistryDiscountStartsAt: String? =
          InstantConverter.fromDate(entity.registryDiscountStartsAt)
      if (_tmpRegistryDiscountStartsAt == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpRegistryDiscountStartsAt)
      }
      val _tmpRegistryDiscountEndsAt: String? =
          InstantConverter.fromDate(entity.registryDiscountEndsAt)
      if (_tmpRegistryDiscountEndsAt == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpRegistryDiscountEndsAt)
      }
      // The privacy enum is stored as its constant name via privacySettingTypeToString. It must be
      // a name that privacySettingTypeFromString accepts, or reading the row throws.
      statement.bindText(28, privacySettingTypeToString(entity.privacy))
      // The visitor password is bound as non-null text with no null branch.
      statement.bindText(29, entity.visitorPassword)
      // Address privacy and insert-card preference, stored as 1/0.
      statement.bindLong(30, if (entity.privateAddress) 1L else 0L)
      statement.bindLong(31, if (entity.wantsInsertCards) 1L else 0L)
      // Categories and items may be written as NULL when their converter returns null. Both
      // readers throw unless these two lists decode non-null.
      val _tmpCategories: String? = CategoriesConverter.fromCategories(entity.categories)
      if (_tmpCategories == null) {
        statement.bindNull(32)
      } else {
        statement.bindText(32, _tmpCategories)
      }
      val _tmpItems: String? = RegItemsConverter.fromItems(entity.items)
      if (_tmpItems == null) {
        statement.bindNull(33)
      } else {
        statement.bindText(33, _tmpItems)
      }
      // Bundled shipping settings and the registry discount are optional, and both readers accept
      // null for them.
      val _tmpBundledShippingSettings: String? =
          BundledShippingSettingsConverter.fromBundledShippingSettings(entity.bundledShippingSettings)
      if (_tmpBundledShippingSettings == null) {
        statement.bindNull(34)
      } else {
        statement.bindText(34, _tmpBundledShippingSettings)
      }
      val _tmpRegistryDiscount: String? =
          RegistryDiscountConverter.fromRegistryDiscount(entity.registryDiscount)
      if (_tmpRegistryDiscount == null) {
        statement.bindNull(35)
      } else {
        statement.bindText(35, _tmpRegistryDiscount)
      }
      // Stored as 1/0. The readers select with no WHERE clause, so this flag is returned with the
      // row but does not decide which row is returned.
      statement.bindLong(36, if (entity.isActive) 1L else 0L)
      // The counters at parameters 37 through 39, 41 and 42 are Ints widened to Long. Parameter 40
      // between them is the paused flag.
      statement.bindLong(37, entity.itemCount.toLong())
      statement.bindLong(38, entity.reservationCount.toLong())
      statement.bindLong(39, entity.giftsPurchasedCount.toLong())
      statement.bindLong(40, if (entity.isPaused) 1L else 0L)
      statement.bindLong(41, entity.totalBabylistItemsAdded.toLong())
      statement.bindLong(42, entity.totalExternalItemsAdded.toLong())
    }
  }

  /**
   * Maps each privacy constant to its exact name. Because this `when` is an expression over an
   * enum with no else branch, adding a constant to PrivacySettingType stops compilation until a
   * branch is added here, and one should then be added to the reverse mapper as well.
   */
  private fun privacySettingTypeToString(_value: PrivacySettingType): String = when (_value) {
    PrivacySettingType.BABYLIST -> "BABYLIST"
    PrivacySettingType.GOOGLE -> "GOOGLE"
    PrivacySettingType.PRIVATE -> "PRIVATE"
  }

  /**
   * Reverse of privacySettingTypeToString, matching exact, case-sensitive text. Anything else, for
   * example "private" in lower case or an empty column value, throws IllegalArgumentException,
   * which aborts the surrounding read.
   */
  private fun privacySettingTypeFromString(_value: String): PrivacySettingType = when (_value) {
    "BABYLIST" -> PrivacySettingType.BABYLIST
    "GOOGLE" -> PrivacySettingType.GOOGLE
    "PRIVATE" -> PrivacySettingType.PRIVATE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Removes every registry row. This runs as a write (the read-only flag is false) inside a
   * transaction, suspending the caller instead of blocking a thread. After the change commits,
   * Room's invalidation of "registries" makes getRegistryFlow re-query, and with the table now
   * empty it emits null.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM registries"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no result rows, so a single step runs the whole statement. The finally
        // block closes the statement even when step throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread while it reads one row and returns it as a Registry, or null when
   * the table is empty. The boolean arguments mark the work as read-only and not wrapped in a
   * transaction.
   */
  public override fun getActiveRegistry(): Registry? {
    // The query has no ORDER BY. If the table holds several rows, the one returned is whichever
    // SQLite yields first. Nothing here limits the table to a single row, although upsert's
    // replace rule collapses rows that share a key.
    val _sql: String = "SELECT * FROM registries LIMIT 1"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Resolves every column's position by name before stepping, so the mapping does not depend
        // on the table's physical column order. getColumnIndexOrThrow throws if a name is missing
        // from the result, which happens if the entity and the schema disagree.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRegistryType: Int = getColumnIndexOrThrow(_stmt, "registryType")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfGiftGiverUrl: Int = getColumnIndexOrThrow(_stmt, "giftGiverUrl")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _columnIndexOfUrlSlug: Int = getColumnIndexOrThrow(_stmt, "urlSlug")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfPartnerFirstName: Int = getColumnIndexOrThrow(_stmt, "partnerFirstName")
        val _columnIndexOfPartnerLastName: Int = getColumnIndexOrThrow(_stmt, "partnerLastName")
        val _columnIndexOfIsDueDateKnown: Int = getColumnIndexOrThrow(_stmt, "isDueDateKnown")
        val _columnIndexOfAttributeData: Int = getColumnIndexOrThrow(_stmt, "attributeData")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCollaborators: Int = getColumnIndexOrThrow(_stmt, "collaborators")
        val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "theme")
        val _columnIndexOfRegistryDetails: Int = getColumnIndexOrThrow(_stmt, "registryDetails")
        val _columnIndexOfCashFundPreferences: Int = getColumnIndexOrThrow(_stmt, "cashFundPreferences")
        val _columnIndexOfSetupProgress: Int = getColumnIndexOrThrow(_stmt, "setupProgress")
        val _columnIndexOfHelloBabyBoxStepsCompleted: Int =
            getColumnIndexOrThrow(_stmt, "helloBabyBoxStepsCompleted")
        val _columnIndexOfAddedItemViaInAppBrowser: Int =
            getColumnIndexOrThrow(_stmt, "addedItemViaInAppBrowser")
        val _columnIndexOfIsEligibleForRegistryDiscount: Int =
            getColumnIndexOrThrow(_stmt, "isEligibleForRegistryDiscount")
        val _columnIndexOfRegistryDiscountStartsAt: Int =
            getColumnIndexOrThrow(_stmt, "registryDiscountStartsAt")
        val _columnIndexOfRegistryDiscountEndsAt: Int =
            getColumnIndexOrThrow(_stmt, "registryDiscountEndsAt")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfVisitorPassword: Int = getColumnIndexOrThrow(_stmt, "visitorPassword")
        val _columnIndexOfPrivateAddress: Int = getColumnIndexOrThrow(_stmt, "privateAddress")
        val _columnIndexOfWantsInsertCards: Int = getColumnIndexOrThrow(_stmt, "wantsInsertCards")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
        val _columnIndexOfBundledShippingSettings: Int =
            getColumnIndexOrThrow(_stmt, "bundledShippingSettings")
        val _columnIndexOfRegistryDiscount: Int = getColumnIndexOrThrow(_stmt, "registryDiscount")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfItemCount: Int = getColumnIndexOrThrow(_stmt, "itemCount")
        val _columnIndexOfReservationCount: Int = getColumnIndexOrThrow(_stmt, "reservationCount")
        val _columnIndexOfGiftsPurchasedCount: Int = getColumnIndexOrThrow(_stmt, "giftsPurchasedCount")
        val _columnIndexOfIsPaused: Int = getColumnIndexOrThrow(_stmt, "isPaused")
        val _columnIndexOfTotalBabylistItemsAdded: Int =
            getColumnIndexOrThrow(_stmt, "totalBabylistItemsAdded")
        val _columnIndexOfTotalExternalItemsAdded: Int =
            getColumnIndexOrThrow(_stmt, "totalExternalItemsAdded")
        // One step decides the outcome: true means a row is available to decode, false means the
        // table is empty and the result is null.
        val _result: Registry?
        if (_stmt.step()) {
          val _tmpId: Int
          // Narrowing with toInt keeps only the low 32 bits. A stored 4294967301 (2^32 + 5) would
          // come back as 5. Ids and counts written by upsert started as Ints, so they round-trip
          // exactly.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpRegistryType: RegistryType
          // The registry type is read with getText and no isNull check, matching the unconditional
          // bindText on the write side.
          _tmpRegistryType = RegistryTypeConverter.toRegistryType(_stmt.getText(_columnIndexOfRegistryType))
          // Nullable converted columns are read in two steps: the raw text, or null when the
          // column is NULL, goes into a `_tmp` local, and that local is passed to the converter.
          val _tmpCreatedAt: SerializableInstant?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          }
          // toDate receives null whenever the column is NULL and then gives null as well.
          _tmpCreatedAt = InstantConverter.toDate(_tmp)
          // Title, note and url are read without an isNull check, mirroring how they are written.
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          // Nullable plain strings are decoded by an isNull check followed by getText. No
          // converter is involved.
          val _tmpGiftGiverUrl: String?
          if (_stmt.isNull(_columnIndexOfGiftGiverUrl)) {
            _tmpGiftGiverUrl = null
          } else {
            _tmpGiftGiverUrl = _stmt.getText(_columnIndexOfGiftGiverUrl)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpUrlSlug: String
          _tmpUrlSlug = _stmt.getText(_columnIndexOfUrlSlug)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpPartnerFirstName: String?
          if (_stmt.isNull(_columnIndexOfPartnerFirstName)) {
            _tmpPartnerFirstName = null
          } else {
            _tmpPartnerFirstName = _stmt.getText(_columnIndexOfPartnerFirstName)
          }
          val _tmpPartnerLastName: String?
          if (_stmt.isNull(_columnIndexOfPartnerLastName)) {
            _tmpPartnerLastName = null
          } else {
            _tmpPartnerLastName = _stmt.getText(_columnIndexOfPartnerLastName)
          }
          val _tmpIsDueDateKnown: Boolean
          // Decodes a 1/0 flag. The Long is narrowed to Int and compared with zero, so 0 gives
          // false and any other value gives true.
          _tmpIsDueDateKnown = _stmt.getLong(_columnIndexOfIsDueDateKnown).toInt() != 0
          val _tmpAttributeData: RegistryAttributeData?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAttributeData)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAttributeData)
          }
          // The attribute data may come back null, and the field is nullable, so the result is
          // used as it is.
          _tmpAttributeData = RegistryAttributeDataConverter.toAttributeData(_tmp_1)
          val _tmpDueDate: SimpleDate?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDueDate)
          }
          _tmpDueDate = LocalDateConverter.toLocalDate(_tmp_2)
          // Address is declared non-null, so the converter's nullable result is checked first,
          // before it is assigned.
          val _tmpAddress: Address
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpAddressOrNull: Address? = AddressConverter.toAddress(_tmp_3)
          if (_tmpAddressOrNull == null) {
            // error throws IllegalStateException. The whole read fails instead of returning a
            // partial Registry, and the finally block below still closes the statement.
            error("Expected NON-NULL 'st.babyli.babylist.model.Address', but it was NULL.")
          } else {
            _tmpAddress = _tmpAddressOrNull
          }
          val _tmpCollaborators: List<Collaborator>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCollaborators)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCollaborators)
          }
          // The same non-null rule as address applies. A NULL collaborators column, or text the
          // converter maps to null, fails the read.
          val _tmpCollaboratorsOrNull: List<Collaborator>? = CollaboratorsConverter.toCollaborators(_tmp_4)
          if (_tmpCollaboratorsOrNull == null) {
            error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.model.registry.Collaborator>', but it was NULL.")
          } else {
            _tmpCollaborators = _tmpCollaboratorsOrNull
          }
          val _tmpTheme: RegistryTheme?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTheme)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTheme)
          }
          // Theme, details, cash fund preferences and setup progress all accept null, so their
          // converter results are assigned without a check.
          _tmpTheme = RegistryThemeTypeConverter.toTheme(_tmp_5)
          val _tmpRegistryDetails: RegistryDetails?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfRegistryDetails)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRegistryDetails)
          }
          _tmpRegistryDetails = RegistryDetailsTypeConverter.toDetails(_tmp_6)
          val _tmpCashFundPreferences: CashFundPreferences?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCashFundPreferences)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCashFundPreferences)
          }
          _tmpCashFundPreferences = CashFundPreferencesConverter.toCashFundPreferences(_tmp_7)
          val _tmpSetupProgress: RegistrySetupProgress?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfSetupProgress)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSetupProgress)
          }
          _tmpSetupProgress = RegistrySetupProgressConverter.toSetupProgress(_tmp_8)
          val _tmpHelloBabyBoxStepsCompleted: Int
          // Counter narrowed from Long with toInt, under the same 32-bit rule as the id.
          _tmpHelloBabyBoxStepsCompleted = _stmt.getLong(_columnIndexOfHelloBabyBoxStepsCompleted).toInt()
          val _tmpAddedItemViaInAppBrowser: Boolean
          _tmpAddedItemViaInAppBrowser = _stmt.getLong(_columnIndexOfAddedItemViaInAppBrowser).toInt() != 0
          val _tmpIsEligibleForRegistryDiscount: Boolean
          _tmpIsEligibleForRegistryDiscount = _stmt.getLong(_columnIndexOfIsEligibleForRegistryDiscount).toInt() != 0
          val _tmpRegistryDiscountStartsAt: SerializableInstant?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRegistryDiscountStartsAt)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRegistryDiscountStartsAt)
          }
          // The two discount timestamps are decoded independently. One can be present while the
          // other is absent.
          _tmpRegistryDiscountStartsAt = InstantConverter.toDate(_tmp_9)
          val _tmpRegistryDiscountEndsAt: SerializableInstant?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfRegistryDiscountEndsAt)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfRegistryDiscountEndsAt)
          }
          _tmpRegistryDiscountEndsAt = InstantConverter.toDate(_tmp_10)
          // Privacy is read as non-null text and then mapped. An unrecognised name throws
          // IllegalArgumentException from privacySettingTypeFromString, ending the read.
          val _tmpPrivacy: PrivacySettingType
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_columnIndexOfPrivacy)
          _tmpPrivacy = privacySettingTypeFromString(_tmp_11)
          val _tmpVisitorPassword: String
          _tmpVisitorPassword = _stmt.getText(_columnIndexOfVisitorPassword)
          val _tmpPrivateAddress: Boolean
          _tmpPrivateAddress = _stmt.getLong(_columnIndexOfPrivateAddress).toInt() != 0
          val _tmpWantsInsertCards: Boolean
          _tmpWantsInsertCards = _stmt.getLong(_columnIndexOfWantsInsertCards).toInt() != 0
          val _tmpCategories: List<RegistryCategory>
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCategories)
          }
          // Categories, and items below, must decode to non-null lists, or error throws
          // IllegalStateException with the message shown.
          val _tmpCategoriesOrNull: List<RegistryCategory>? = CategoriesConverter.toCategories(_tmp_12)
          if (_tmpCategoriesOrNull == null) {
            error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.model.registry.RegistryCategory>', but it was NULL.")
          } else {
            _tmpCategories = _tmpCategoriesOrNull
          }
          val _tmpItems: List<RegItem>
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfItems)
          }
          val _tmpItemsOrNull: List<RegItem>? = RegItemsConverter.toItems(_tmp_13)
          if (_tmpItemsOrNull == null) {
            error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.model.registry.RegItem>', but it was NULL.")
          } else {
            _tmpItems = _tmpItemsOrNull
          }
          val _tmpBundledShippingSettings: BundledShippingSettings?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfBundledShippingSettings)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfBundledShippingSettings)
          }
          // Optional nested values are assigned straight from their converters.
          _tmpBundledShippingSettings = BundledShippingSettingsConverter.toBundledShippingSettings(_tmp_14)
          val _tmpRegistryDiscount: RegistryDiscount?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfRegistryDiscount)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfRegistryDiscount)
          }
          _tmpRegistryDiscount = RegistryDiscountConverter.toRegistryDiscount(_tmp_15)
          val _tmpIsActive: Boolean
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
          val _tmpItemCount: Int
          // The remaining counters are narrowed back to Int, and the paused and active flags are
          // compared with zero.
          _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
          val _tmpReservationCount: Int
          _tmpReservationCount = _stmt.getLong(_columnIndexOfReservationCount).toInt()
          val _tmpGiftsPurchasedCount: Int
          _tmpGiftsPurchasedCount = _stmt.getLong(_columnIndexOfGiftsPurchasedCount).toInt()
          val _tmpIsPaused: Boolean
          _tmpIsPaused = _stmt.getLong(_columnIndexOfIsPaused).toInt() != 0
          val _tmpTotalBabylistItemsAdded: Int
          _tmpTotalBabylistItemsAdded = _stmt.getLong(_columnIndexOfTotalBabylistItemsAdded).toInt()
          val _tmpTotalExternalItemsAdded: Int
          _tmpTotalExternalItemsAdded = _stmt.getLong(_columnIndexOfTotalExternalItemsAdded).toInt()
          // Registry is built positionally. The argument order must match the Registry
          // constructor's parameter order exactly, and since many neighbouring parameters share a
          // type (several Ints, Booleans and Strings), a swap would still compile and would put
          // values into the wrong fields.
          _result =
              Registry(_tmpId,_tmpRegistryType,_tmpCreatedAt,_tmpTitle,_tmpNote,_tmpUrl,_tmpGiftGiverUrl,_tmpPhotoUrl,_tmpUrlSlug,_tmpFirstName,_tmpLastName,_tmpPartnerFirstName,_tmpPartnerLastName,_tmpIsDueDateKnown,_tmpAttributeData,_tmpDueDate,_tmpAddress,_tmpCollaborators,_tmpTheme,_tmpRegistryDetails,_tmpCashFundPreferences,_tmpSetupProgress,_tmpHelloBabyBoxStepsCompleted,_tmpAddedItemViaInAppBrowser,_tmpIsEligibleForRegistryDiscount,_tmpRegistryDiscountStartsAt,_tmpRegistryDiscountEndsAt,_tmpPrivacy,_tmpVisitorPassword,_tmpPrivateAddress,_tmpWantsInsertCards,_tmpCategories,_tmpItems,_tmpBundledShippingSettings,_tmpRegistryDiscount,_tmpIsActive,_tmpItemCount,_tmpReservationCount,_tmpGiftsPurchasedCount,_tmpIsPaused,_tmpTotalBabylistItemsAdded,_tmpTotalExternalItemsAdded)
        } else {
          // Reached when step returned false, which happens only when the table is empty.
          _result = null
        }
        // As the last expression of the lambda, this value is what performBlocking returns to the
        // caller.
        _result
      } finally {
        // Runs on both normal return and thrown errors, so the prepared statement is always
        // released.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that runs the one-row query, emits the decoded Registry or null, and runs it
   * again whenever Room reports that "registries" has changed, for example after upsert or
   * deleteAll. The false argument means the query is not wrapped in a transaction. An exception
   * thrown while decoding propagates to the collector and ends the flow.
   */
  public override fun getRegistryFlow(): Flow<Registry?> =
      createFlow(this.db, false, arrayOf(
        "registries"
      )) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(   "SELECT * FROM registries LIMIT 1")
    try {
      // Column positions are looked up again on each re-query, because each run prepares a fresh
      // statement.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRegistryType: Int = getColumnIndexOrThrow(_stmt, "registryType")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfGiftGiverUrl: Int = getColumnIndexOrThrow(_stmt, "giftGiverUrl")
      val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
      val _columnIndexOfUrlSlug: Int = getColumnIndexOrThrow(_stmt, "urlSlug")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPartnerFirstName: Int = getColumnIndexOrThrow(_stmt, "partnerFirstName")
      val _columnIndexOfPartnerLastName: Int = getColumnIndexOrThrow(_stmt, "partnerLastName")
      val _columnIndexOfIsDueDateKnown: Int = getColumnIndexOrThrow(_stmt, "isDueDateKnown")
      val _columnIndexOfAttributeData: Int = getColumnIndexOrThrow(_stmt, "attributeData")
      val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfCollaborators: Int = getColumnIndexOrThrow(_stmt, "collaborators")
      val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "theme")
      val _columnIndexOfRegistryDetails: Int = getColumnIndexOrThrow(_stmt, "registryDetails")
      val _columnIndexOfCashFundPreferences: Int = getColumnIndexOrThrow(_stmt, "cashFundPreferences")
      val _columnIndexOfSetupProgress: Int = getColumnIndexOrThrow(_stmt, "setupProgress")
      val _columnIndexOfHelloBabyBoxStepsCompleted: Int =
          getColumnIndexOrThrow(_stmt, "helloBabyBoxStepsCompleted")
      val _columnIndexOfAddedItemViaInAppBrowser: Int =
          getColumnIndexOrThrow(_stmt, "addedItemViaInAppBrowser")
      val _columnIndexOfIsEligibleForRegistryDiscount: Int =
          getColumnIndexOrThrow(_stmt, "isEligibleForRegistryDiscount")
      val _columnIndexOfRegistryDiscountStartsAt: Int =
          getColumnIndexOrThrow(_stmt, "registryDiscountStartsAt")
      val _columnIndexOfRegistryDiscountEndsAt: Int =
          getColumnIndexOrThrow(_stmt, "registryDiscountEndsAt")
      val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
      val _columnIndexOfVisitorPassword: Int = getColumnIndexOrThrow(_stmt, "visitorPassword")
      val _columnIndexOfPrivateAddress: Int = getColumnIndexOrThrow(_stmt, "privateAddress")
      val _columnIndexOfWantsInsertCards: Int = getColumnIndexOrThrow(_stmt, "wantsInsertCards")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
      val _columnIndexOfBundledShippingSettings: Int =
          getColumnIndexOrThrow(_stmt, "bundledShippingSettings")
      val _columnIndexOfRegistryDiscount: Int = getColumnIndexOrThrow(_stmt, "registryDiscount")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfItemCount: Int = getColumnIndexOrThrow(_stmt, "itemCount")
      val _columnIndexOfReservationCount: Int = getColumnIndexOrThrow(_stmt, "reservationCount")
      val _columnIndexOfGiftsPurchasedCount: Int = getColumnIndexOrThrow(_stmt, "giftsPurchasedCount")
      val _columnIndexOfIsPaused: Int = getColumnIndexOrThrow(_stmt, "isPaused")
      val _columnIndexOfTotalBabylistItemsAdded: Int =
          getColumnIndexOrThrow(_stmt, "totalBabylistItemsAdded")
      val _columnIndexOfTotalExternalItemsAdded: Int =
          getColumnIndexOrThrow(_stmt, "totalExternalItemsAdded")
      val _result: Registry?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpRegistryType: RegistryType
        _tmpRegistryType = RegistryTypeConverter.toRegistryType(_stmt.getText(_columnIndexOfRegistryType))
        val _tmpCreatedAt: SerializableInstant?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfCreatedAt)
        }
        // The creation time is passed to the converter as null when the column is NULL, exactly as
        // in getActiveRegistry.
        _tmpCreatedAt = InstantConverter.toDate(_tmp)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpNote: String
        _tmpNote = _stmt.getText(_columnIndexOfNote)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpGiftGiverUrl: String?
        if (_stmt.isNull(_columnIndexOfGiftGiverUrl)) {
          _tmpGiftGiverUrl = null
        } else {
          _tmpGiftGiverUrl = _stmt.getText(_columnIndexOfGiftGiverUrl)
        }
        val _tmpPhotoUrl: String?
        if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null
        } else {
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
        }
        val _tmpUrlSlug: String
        _tmpUrlSlug = _stmt.getText(_columnIndexOfUrlSlug)
        val _tmpFirstName: String?
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        }
        val _tmpPartnerFirstName: String?
        if (_stmt.isNull(_columnIndexOfPartnerFirstName)) {
          _tmpPartnerFirstName = null
        } else {
          _tmpPartnerFirstName = _stmt.getText(_columnIndexOfPartnerFirstName)
        }
        val _tmpPartnerLastName: String?
        if (_stmt.isNull(_columnIndexOfPartnerLastName)) {
          _tmpPartnerLastName = null
        } else {
          _tmpPartnerLastName = _stmt.getText(_columnIndexOfPartnerLastName)
        }
        val _tmpIsDueDateKnown: Boolean
        // A nonzero stored value becomes true. This is the same rule used for every flag below.
        _tmpIsDueDateKnown = _stmt.getLong(_columnIndexOfIsDueDateKnown).toInt() != 0
        val _tmpAttributeData: RegistryAttributeData?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfAttributeData)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfAttributeData)
        }
        _tmpAttributeData = RegistryAttributeDataConverter.toAttributeData(_tmp_1)
        val _tmpDueDate: SimpleDate?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfDueDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfDueDate)
        }
        _tmpDueDate = LocalDateConverter.toLocalDate(_tmp_2)
        val _tmpAddress: Address
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfAddress)
        }
        // If the address decodes to null, error throws inside the flow's query block. Collectors
        // then receive the exception instead of an emission.
        val _tmpAddressOrNull: Address? = AddressConverter.toAddress(_tmp_3)
        if (_tmpAddressOrNull == null) {
          error("Expected NON-NULL 'st.babyli.babylist.model.Address', but it was NULL.")
        } else {
          _tmpAddress = _tmpAddressOrNull
        }
        val _tmpCollaborators: List<Collaborator>
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCollaborators)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCollaborators)
        }
        val _tmpCollaboratorsOrNull: List<Collaborator>? = CollaboratorsConverter.toCollaborators(_tmp_4)
        if (_tmpCollaboratorsOrNull == null) {
          // The collaborators, categories and items lists are held to the same non-null rule as in
          // the blocking reader.
          error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.model.registry.Collaborator>', but it was NULL.")
        } else {
          _tmpCollaborators = _tmpCollaboratorsOrNull
        }
        val _tmpTheme: RegistryTheme?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfTheme)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfTheme)
        }
        _tmpTheme = RegistryThemeTypeConverter.toTheme(_tmp_5)
        val _tmpRegistryDetails: RegistryDetails?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfRegistryDetails)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfRegistryDetails)
        }
        _tmpRegistryDetails = RegistryDetailsTypeConverter.toDetails(_tmp_6)
        val _tmpCashFundPreferences: CashFundPreferences?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfCashFundPreferences)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfCashFundPreferences)
        }
        _tmpCashFundPreferences = CashFundPreferencesConverter.toCashFundPreferences(_tmp_7)
        val _tmpSetupProgress: RegistrySetupProgress?
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfSetupProgress)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfSetupProgress)
        }
        _tmpSetupProgress = RegistrySetupProgressConverter.toSetupProgress(_tmp_8)
        val _tmpHelloBabyBoxStepsCompleted: Int
        _tmpHelloBabyBoxStepsCompleted = _stmt.getLong(_columnIndexOfHelloBabyBoxStepsCompleted).toInt()
        val _tmpAddedItemViaInAppBrowser: Boolean
        _tmpAddedItemViaInAppBrowser = _stmt.getLong(_columnIndexOfAddedItemViaInAppBrowser).toInt() != 0
        val _tmpIsEligibleForRegistryDiscount: Boolean
        _tmpIsEligibleForRegistryDiscount = _stmt.getLong(_columnIndexOfIsEligibleForRegistryDiscount).toInt() != 0
        val _tmpRegistryDiscountStartsAt: SerializableInstant?
        val _tmp_9: String?
        if (_stmt.isNull(_columnIndexOfRegistryDiscountStartsAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfRegistryDiscountStartsAt)
        }
        _tmpRegistryDiscountStartsAt = InstantConverter.toDate(_tmp_9)
        val _tmpRegistryDiscountEndsAt: SerializableInstant?
        val _tmp_10: String?
        if (_stmt.isNull(_columnIndexOfRegistryDiscountEndsAt)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfRegistryDiscountEndsAt)
        }
        _tmpRegistryDiscountEndsAt = InstantConverter.toDate(_tmp_10)
        val _tmpPrivacy: PrivacySettingType
        val _tmp_11: String
        _tmp_11 = _stmt.getText(_columnIndexOfPrivacy)
        // An unknown privacy name throws IllegalArgumentException here as well, which ends the
        // flow.
        _tmpPrivacy = privacySettingTypeFromString(_tmp_11)
        val _tmpVisitorPassword: String
        _tmpVisitorPassword = _stmt.getText(_columnIndexOfVisitorPassword)
        val _tmpPrivateAddress: Boolean
        _tmpPrivateAddress = _stmt.getLong(_columnIndexOfPrivateAddress).toInt() != 0
        val _tmpWantsInsertCards: Boolean
        _tmpWantsInsertCards = _stmt.getLong(_columnIndexOfWantsInsertCards).toInt() != 0
        val _tmpCategories: List<RegistryCategory>
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategoriesOrNull: List<RegistryCategory>? = CategoriesConverter.toCategories(_tmp_12)
        if (_tmpCategoriesOrNull == null) {
          error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.model.registry.RegistryCategory>', but it was NULL.")
        } else {
          _tmpCategories = _tmpCategoriesOrNull
        }
        val _tmpItems: List<RegItem>
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfItems)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfItems)
        }
        val _tmpItemsOrNull: List<RegItem>? = RegItemsConverter.toItems(_tmp_13)
        if (_tmpItemsOrNull == null) {
          error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.model.registry.RegItem>', but it was NULL.")
        } else {
          _tmpItems = _tmpItemsOrNull
        }
        val _tmpBundledShippingSettings: BundledShippingSettings?
        val _tmp_14: String?
        if (_stmt.isNull(_columnIndexOfBundledShippingSettings)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfBundledShippingSettings)
        }
        _tmpBundledShippingSettings = BundledShippingSettingsConverter.toBundledShippingSettings(_tmp_14)
        val _tmpRegistryDiscount: RegistryDiscount?
        val _tmp_15: String?
        if (_stmt.isNull(_columnIndexOfRegistryDiscount)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfRegistryDiscount)
        }
        _tmpRegistryDiscount = RegistryDiscountConverter.toRegistryDiscount(_tmp_15)
        val _tmpIsActive: Boolean
        _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
        val _tmpItemCount: Int
        // Counters are narrowed with toInt under the same low-32-bit rule.
        _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
        val _tmpReservationCount: Int
        _tmpReservationCount = _stmt.getLong(_columnIndexOfReservationCount).toInt()
        val _tmpGiftsPurchasedCount: Int
        _tmpGiftsPurchasedCount = _stmt.getLong(_columnIndexOfGiftsPurchasedCount).toInt()
        val _tmpIsPaused: Boolean
        _tmpIsPaused = _stmt.getLong(_columnIndexOfIsPaused).toInt() != 0
        val _tmpTotalBabylistItemsAdded: Int
        _tmpTotalBabylistItemsAdded = _stmt.getLong(_columnIndexOfTotalBabylistItemsAdded).toInt()
        val _tmpTotalExternalItemsAdded: Int
        _tmpTotalExternalItemsAdded = _stmt.getLong(_columnIndexOfTotalExternalItemsAdded).toInt()
        // The positional constructor call must stay identical to the one in getActiveRegistry and
        // to Registry's parameter order.
        _result =
            Registry(_tmpId,_tmpRegistryType,_tmpCreatedAt,_tmpTitle,_tmpNote,_tmpUrl,_tmpGiftGiverUrl,_tmpPhotoUrl,_tmpUrlSlug,_tmpFirstName,_tmpLastName,_tmpPartnerFirstName,_tmpPartnerLastName,_tmpIsDueDateKnown,_tmpAttributeData,_tmpDueDate,_tmpAddress,_tmpCollaborators,_tmpTheme,_tmpRegistryDetails,_tmpCashFundPreferences,_tmpSetupProgress,_tmpHelloBabyBoxStepsCompleted,_tmpAddedItemViaInAppBrowser,_tmpIsEligibleForRegistryDiscount,_tmpRegistryDiscountStartsAt,_tmpRegistryDiscountEndsAt,_tmpPrivacy,_tmpVisitorPassword,_tmpPrivateAddress,_tmpWantsInsertCards,_tmpCategories,_tmpItems,_tmpBundledShippingSettings,_tmpRegistryDiscount,_tmpIsActive,_tmpItemCount,_tmpReservationCount,_tmpGiftsPurchasedCount,_tmpIsPaused,_tmpTotalBabylistItemsAdded,_tmpTotalExternalItemsAdded)
      } else {
        // An empty table is emitted as null, so after deleteAll collectors see null instead of the
        // last registry.
        _result = null
      }
      _result
    } finally {
      // Each run closes its own statement, including runs that threw.
      _stmt.close()
    }
  }

  /**
   * Writes the given registry with INSERT OR REPLACE, as a write inside a transaction on a
   * suspending connection. The adapter prepares the statement from createQuery, fills it through
   * bind and executes it. Upserting a registry whose key matches an existing row replaces that
   * row, and the commit triggers a re-query in getRegistryFlow.
   */
  public override suspend fun upsert(registry: Registry) {
    return performSuspending(db, false, true) { _connection ->
      insertAdapterOfRegistry.insert(_connection, registry)
    }
  }

  /**
   * Lets the database ask this DAO which converter instances must be supplied to it. The
   * converters here are called directly on their objects rather than through supplied instances.
   */
  public companion object {
    /**
     * Always empty, so the database needs no converter instances for this DAO.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
