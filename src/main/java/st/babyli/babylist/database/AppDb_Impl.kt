/*
 * Implements the AppDb database for Room with three parts: an open delegate that creates, drops
 * and checks six tables, an invalidation tracker over the same tables, and lazily built DAO
 * instances returned by the accessor methods. When Room opens the file, it calls createAllTables
 * on a new database or applies the steps from createAutoMigrations to an older one. It then runs
 * onValidateSchema to compare each table with its expected layout, and finally calls onOpen to
 * start change tracking. The six table names are repeated in createAllTables, dropAllTables, the
 * validation blocks, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means editing all of those places together.
 */
package st.babyli.babylist.database

import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.execSQL

import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.room.util.TableInfo

@Suppress("ktlint")
public class AppDb_Impl : AppDb() {
    /**
     * Kotlin's default lazy is synchronized, so each DAO is built once on first access and every
     * caller then shares that one instance. No DAO is created until its accessor is called.
     */
    private val _feedItemDao: Lazy<FeedItemDao> = lazy { FeedItemDao_Impl(this) }

    private val _userAuthDao: Lazy<UserAuthDao> = lazy { UserAuthDao_Impl(this) }

    private val _localDataDao: Lazy<LocalDataDao> = lazy { LocalDataDao_Impl(this) }

    private val _activeRegistryDao: Lazy<ActiveRegistryDao> = lazy { ActiveRegistryDao_Impl(this) }

    /**
     * Same one-instance-per-database rule as the other DAO fields. The lambda only spans several
     * lines because of line length.
     */
    private val _recentlyViewedItemsDao: Lazy<RecentlyViewedItemsDao> = lazy {
        RecentlyViewedItemsDao_Impl(this)
    }

    private val _deviceContactDao: Lazy<DeviceContactDao> = lazy { DeviceContactDao_Impl(this) }

    /**
     * Room calls this once while building the database and keeps the returned delegate. The
     * delegate drives table creation, migration hooks and schema checks for the life of the
     * connection pool.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(62,
                "fcb16810d48567effd9474bd91108a0f", "ffbe3c4b6f81902102e6932a08a9182b") {
            // Runs only on a database file that has no schema yet. Every statement uses IF NOT
            // EXISTS, so re-running it over existing tables leaves them and their rows untouched.
            public override fun createAllTables(connection: SQLiteConnection) {
                // The primary key is a TEXT id, so inserting a row whose id is already present
                // hits a key conflict. The outcome then depends on the conflict strategy each DAO
                // query chooses.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `persisted_feed_items` (`id` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `apiFeedItem` TEXT, PRIMARY KEY(`id`))")
                // The key is `_id` rather than `userId`, so more than one row may share the same
                // userId as long as their `_id` values differ.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `authToken` TEXT, `email` TEXT, `cookieSession` TEXT, `cookieSessionExpiration` TEXT, `cookieUserCredentials` TEXT, `cookieUserCredentialsExpiration` TEXT, `spoofedUserEmail` TEXT, `spoofedUserAuthToken` TEXT, PRIMARY KEY(`_id`))")
                // Columns declared NOT NULL DEFAULT 0 give existing rows a value when the column
                // is added by a migration. For example, hasDismissedOosBanner reads 0 on every row
                // that predates it. Each DEFAULT here must match the default string passed in the
                // matching validation entry, or opening fails.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `local_data` (`_id` INTEGER NOT NULL, `shownRegistryChecklistCelebrations` TEXT, `isDiscountActivated` INTEGER, `lastUpdateCategory` INTEGER, `hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0, `hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0, `upvotedReviews` TEXT, `feedPrefLastSessionId` INTEGER, `feedPrefLastSessionExpiresAt` TEXT, `breastPumpBannerShowTime` INTEGER, `showGroupGiftIntro` INTEGER, `hasSeenHuggiesPrp` INTEGER, `hasCompletedCoRegHuggies` INTEGER, `showFavoriteHint` INTEGER, `hasSeenGiftTrackerWarning` INTEGER, `hasSeenShopDialog` INTEGER, `hasSeenShopDialogDiscount` INTEGER, `recentSearches` TEXT, `appRaterShouldSuppress` INTEGER, `appRaterLaunchCount` INTEGER, `appRaterFirstLaunchDate` INTEGER, `appRaterPositiveEventCount` INTEGER, `hasSeenRegistryDiscountExplainerFromFeed` INTEGER, `hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER, `hasSeenMessageCenterPeekAnimation` INTEGER, `hasDismissedPushDisabledBanner` INTEGER, `hasDismissedShareTutorial` INTEGER NOT NULL DEFAULT 0, `hasSeenPushNotificationPromptOnFeed` INTEGER, `makeRegistryPublicBannerSeenCount` INTEGER, `hasDismissedHealthValidatorFeedTile` INTEGER NOT NULL DEFAULT 0, `hasDismissedOosBanner` INTEGER NOT NULL DEFAULT 0, `dismissedItems` TEXT DEFAULT '', PRIMARY KEY(`_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `registries` (`id` INTEGER NOT NULL, `registryType` TEXT NOT NULL DEFAULT 'Baby', `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `giftGiverUrl` TEXT, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `attributeData` TEXT, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `theme` TEXT DEFAULT null, `registryDetails` TEXT, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBoxStepsCompleted` INTEGER NOT NULL DEFAULT 0, `addedItemViaInAppBrowser` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, `registryDiscount` TEXT, `isActive` INTEGER NOT NULL DEFAULT true, `itemCount` INTEGER NOT NULL DEFAULT 0, `reservationCount` INTEGER NOT NULL DEFAULT 0, `giftsPurchasedCount` INTEGER NOT NULL DEFAULT 0, `isPaused` INTEGER NOT NULL DEFAULT false, `totalBabylistItemsAdded` INTEGER NOT NULL DEFAULT 0, `totalExternalItemsAdded` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
                // price is the only REAL column in the schema and is nullable. A row may therefore
                // exist with no price while url, brand and name are always present.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed_items` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, `brand` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL, `imageUrl` TEXT, PRIMARY KEY(`id`))")
                // The id is TEXT, as in persisted_feed_items. previouslyImported is NOT NULL, so
                // every inserted row must carry a value for it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `device_contacts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `phones` TEXT NOT NULL, `emails` TEXT NOT NULL, `previouslyImported` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Room keeps its own bookkeeping table alongside the app tables. It is not listed
                // in dropAllTables, clearAllTables or the invalidation tracker.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcb16810d48567effd9474bd91108a0f')")
            }

            // Room calls this for destructive fallback, after which it recreates the tables via
            // createAllTables. No foreign keys link these tables, so the drop order does not
            // matter. All stored rows are lost.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `persisted_feed_items`")
                connection.execSQL("DROP TABLE IF EXISTS `user`")
                connection.execSQL("DROP TABLE IF EXISTS `local_data`")
                connection.execSQL("DROP TABLE IF EXISTS `registries`")
                connection.execSQL("DROP TABLE IF EXISTS `recently_viewed_items`")
                connection.execSQL("DROP TABLE IF EXISTS `device_contacts`")
            }

            // Runs after createAllTables on a fresh file. Nothing needs seeding here, so new
            // tables start empty.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs on each open, after creation or migration and validation have succeeded.
            public override fun onOpen(connection: SQLiteConnection) {
                // Sets up the tracking Room needs on this connection. Without this call, observers
                // of these tables would not be told about writes.
                internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Nothing runs after migration, so any data fix-up has to be done inside the migration
            // steps themselves.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected layout of each table, reads the actual layout from the file, and
            // compares them in the order persisted_feed_items, user, local_data, registries,
            // recently_viewed_items, device_contacts. The first mismatch ends the check. Room
            // turns a false result into an exception during open, so the database cannot be used
            // until a migration produces the exact layout declared here.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsPersistedFeedItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The Column arguments are name, declared type, not-null flag, position in the
                // primary key (0 means not part of the key), SQL default text, and a marker saying
                // the definition comes from the entity. Here "id" is TEXT, NOT NULL, and the first
                // and only key column, with no default.
                _columnsPersistedFeedItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsPersistedFeedItems.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1))
                _columnsPersistedFeedItems.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
                _columnsPersistedFeedItems.put("apiFeedItem", TableInfo.Column("apiFeedItem", "TEXT", false, 0, null, 1))
                // No foreign keys or indices are expected, so an index added to the live table
                // directly, outside this schema, would make the comparison fail.
                val _foreignKeysPersistedFeedItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPersistedFeedItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPersistedFeedItems: TableInfo = TableInfo("persisted_feed_items",
                        _columnsPersistedFeedItems, _foreignKeysPersistedFeedItems,
                        _indicesPersistedFeedItems)
                // Reads the live table's columns, foreign keys and indices from the connection, so
                // the check reflects what is on disk and not what the code assumes.
                val _existingPersistedFeedItems: TableInfo = TableInfo.read(connection, "persisted_feed_items")
                // Equality compares name, columns, foreign keys and indices. A column that differs
                // in nullability, key position or type affinity makes the tables unequal. A
                // default declared here must also match the one on disk.
                if (!_infoPersistedFeedItems.equals(_existingPersistedFeedItems)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found layouts one after the other, so the differing column can be
                    // spotted by comparing the two dumps.
                    return RoomOpenDelegate.ValidationResult(false, """
                            |persisted_feed_items(st.babyli.babylist.model.registry.PersistedFeedItem).
                            | Expected:
                            |""".trimMargin() + _infoPersistedFeedItems + """
                            |
                            | Found:
                            |""".trimMargin() + _existingPersistedFeedItems)
                }
                // Every column of the user table except the two keys is nullable, so a row may
                // exist with only `_id` and userId set.
                val _columnsUserAuth: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUserAuth.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
                _columnsUserAuth.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
                _columnsUserAuth.put("authToken", TableInfo.Column("authToken", "TEXT", false, 0, null, 1))
                _columnsUserAuth.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                _columnsUserAuth.put("cookieSession", TableInfo.Column("cookieSession", "TEXT", false, 0, null, 1))
                _columnsUserAuth.put("cookieSessionExpiration",
                        TableInfo.Column("cookieSessionExpiration", "TEXT", false, 0, null, 1))
                _columnsUserAuth.put("cookieUserCredentials",
                        TableInfo.Column("cookieUserCredentials", "TEXT", false, 0, null, 1))
                _columnsUserAuth.put("cookieUserCredentialsExpiration",
                        TableInfo.Column("cookieUserCredentialsExpiration", "TEXT", false, 0, null, 1))
                _columnsUserAuth.put("spoofedUserEmail",
                        TableInfo.Column("spoofedUserEmail", "TEXT", false, 0, null, 1))
                _columnsUserAuth.put("spoofedUserAuthToken",
                        TableInfo.Column("spoofedUserAuthToken", "TEXT", false, 0, null, 1))
                val _foreignKeysUserAuth: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUserAuth: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUserAuth: TableInfo = TableInfo("user", _columnsUserAuth,
                        _foreignKeysUserAuth, _indicesUserAuth)
                // If the user table is missing from the file, the read returns an empty layout.
                // That fails the comparison and produces the same error path as a mismatched
                // table.
                val _existingUserAuth: TableInfo = TableInfo.read(connection, "user")
                if (!_infoUserAuth.equals(_existingUserAuth)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |user(st.babyli.babylist.model.user.UserAuth).
                            | Expected:
                            |""".trimMargin() + _infoUserAuth + """
                            |
                            | Found:
                            |""".trimMargin() + _existingUserAuth)
                }
                val _columnsLocalData: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsLocalData.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
                _columnsLocalData.put("shownRegistryChecklistCelebrations",
                        TableInfo.Column("shownRegistryChecklistCelebrations", "TEXT", false, 0, null, 1))
                _columnsLocalData.put("isDiscountActivated", TableInfo.Column("isDiscountActivated", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("lastUpdateCategory", TableInfo.Column("lastUpdateCategory", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenOrganizeCategoryPeekAnimation",
                        TableInfo.Column("hasSeenOrganizeCategoryPeekAnimation", "INTEGER", true, 0, "0", 1))
                _columnsLocalData.put("hasSeenOrganizeItemPeekAnimation",
                        TableInfo.Column("hasSeenOrganizeItemPeekAnimation", "INTEGER", true, 0, "0", 1))
                _columnsLocalData.put("upvotedReviews", TableInfo.Column("upvotedReviews", "TEXT", false, 0, null, 1))
                _columnsLocalData.put("feedPrefLastSessionId",
                        TableInfo.Column("feedPrefLastSessionId", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("feedPrefLastSessionExpiresAt",
                        TableInfo.Column("feedPrefLastSessionExpiresAt", "TEXT", false, 0, null, 1))
                _columnsLocalData.put("breastPumpBannerShowTime",
                        TableInfo.Column("breastPumpBannerShowTime", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("showGroupGiftIntro", TableInfo.Column("showGroupGiftIntro", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenHuggiesPrp", TableInfo.Column("hasSeenHuggiesPrp", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasCompletedCoRegHuggies",
                        TableInfo.Column("hasCompletedCoRegHuggies", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("showFavoriteHint", TableInfo.Column("showFavoriteHint", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenGiftTrackerWarning",
                        TableInfo.Column("hasSeenGiftTrackerWarning", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenShopDialog", TableInfo.Column("hasSeenShopDialog", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenShopDialogDiscount",
                        TableInfo.Column("hasSeenShopDialogDiscount", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("recentSearches", TableInfo.Column("recentSearches", "TEXT", false, 0, null, 1))
                _columnsLocalData.put("appRaterShouldSuppress",
                        TableInfo.Column("appRaterShouldSuppress", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("appRaterLaunchCount", TableInfo.Column("appRaterLaunchCount", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("appRaterFirstLaunchDate",
                        TableInfo.Column("appRaterFirstLaunchDate", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("appRaterPositiveEventCount",
                        TableInfo.Column("appRaterPositiveEventCount", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenRegistryDiscountExplainerFromFeed",
                        TableInfo.Column("hasSeenRegistryDiscountExplainerFromFeed", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenArrivalDateRegistryDiscountExplainerFromFeed",
                        TableInfo.Column("hasSeenArrivalDateRegistryDiscountExplainerFromFeed", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasSeenMessageCenterPeekAnimation",
                        TableInfo.Column("hasSeenMessageCenterPeekAnimation", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasDismissedPushDisabledBanner",
                        TableInfo.Column("hasDismissedPushDisabledBanner", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasDismissedShareTutorial",
                        TableInfo.Column("hasDismissedShareTutorial", "INTEGER", true, 0, "0", 1))
                _columnsLocalData.put("hasSeenPushNotificationPromptOnFeed",
                        TableInfo.Column("hasSeenPushNotificationPromptOnFeed", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("makeRegistryPublicBannerSeenCount",
                        TableInfo.Column("makeRegistryPublicBannerSeenCount", "INTEGER", false, 0, null, 1))
                _columnsLocalData.put("hasDismissedHealthValidatorFeedTile",
                        TableInfo.Column("hasDismissedHealthValidatorFeedTile", "INTEGER", true, 0, "0", 1))
                _columnsLocalData.put("hasDismissedOosBanner",
                        TableInfo.Column("hasDismissedOosBanner", "INTEGER", true, 0, "0", 1))
                // The default is stored as its SQL literal with the quotes included, exactly as it
                // appears in the CREATE text, so the comparison is against the literal and not a
                // parsed value.
                _columnsLocalData.put("dismissedItems", TableInfo.Column("dismissedItems", "TEXT", false, 0, "''", 1))
                val _foreignKeysLocalData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesLocalData: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoLocalData: TableInfo = TableInfo("local_data", _columnsLocalData,
                        _foreignKeysLocalData, _indicesLocalData)
                val _existingLocalData: TableInfo = TableInfo.read(connection, "local_data")
                if (!_infoLocalData.equals(_existingLocalData)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |local_data(st.babyli.babylist.model.LocalData).
                            | Expected:
                            |""".trimMargin() + _infoLocalData + """
                            |
                            | Found:
                            |""".trimMargin() + _existingLocalData)
                }
                // Registries is validated against forty-two columns. Only id is part of the key,
                // and most collection-like fields are NOT NULL TEXT columns.
                val _columnsRegistries: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsRegistries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsRegistries.put("registryType", TableInfo.Column("registryType", "TEXT", true, 0, "'Baby'", 1))
                _columnsRegistries.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("note", TableInfo.Column("note", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("giftGiverUrl", TableInfo.Column("giftGiverUrl", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("urlSlug", TableInfo.Column("urlSlug", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("partnerFirstName", TableInfo.Column("partnerFirstName", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("partnerLastName", TableInfo.Column("partnerLastName", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("isDueDateKnown", TableInfo.Column("isDueDateKnown", "INTEGER", true, 0, null, 1))
                _columnsRegistries.put("attributeData", TableInfo.Column("attributeData", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("dueDate", TableInfo.Column("dueDate", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("collaborators", TableInfo.Column("collaborators", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("theme", TableInfo.Column("theme", "TEXT", false, 0, "null", 1))
                _columnsRegistries.put("registryDetails", TableInfo.Column("registryDetails", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("cashFundPreferences", TableInfo.Column("cashFundPreferences", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("setupProgress", TableInfo.Column("setupProgress", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("helloBabyBoxStepsCompleted",
                        TableInfo.Column("helloBabyBoxStepsCompleted", "INTEGER", true, 0, "0", 1))
                _columnsRegistries.put("addedItemViaInAppBrowser",
                        TableInfo.Column("addedItemViaInAppBrowser", "INTEGER", true, 0, null, 1))
                _columnsRegistries.put("isEligibleForRegistryDiscount",
                        TableInfo.Column("isEligibleForRegistryDiscount", "INTEGER", true, 0, null, 1))
                _columnsRegistries.put("registryDiscountStartsAt",
                        TableInfo.Column("registryDiscountStartsAt", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("registryDiscountEndsAt",
                        TableInfo.Column("registryDiscountEndsAt", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("visitorPassword", TableInfo.Column("visitorPassword", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("privateAddress", TableInfo.Column("privateAddress", "INTEGER", true, 0, null, 1))
                _columnsRegistries.put("wantsInsertCards", TableInfo.Column("wantsInsertCards", "INTEGER", true, 0, null, 1))
                _columnsRegistries.put("categories", TableInfo.Column("categories", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("items", TableInfo.Column("items", "TEXT", true, 0, null, 1))
                _columnsRegistries.put("bundledShippingSettings",
                        TableInfo.Column("bundledShippingSettings", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("registryDiscount", TableInfo.Column("registryDiscount", "TEXT", false, 0, null, 1))
                _columnsRegistries.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, "true", 1))
                _columnsRegistries.put("itemCount", TableInfo.Column("itemCount", "INTEGER", true, 0, "0", 1))
                _columnsRegistries.put("reservationCount",
                        TableInfo.Column("reservationCount", "INTEGER", true, 0, "0", 1))
                _columnsRegistries.put("giftsPurchasedCount",
                        TableInfo.Column("giftsPurchasedCount", "INTEGER", true, 0, "0", 1))
                _columnsRegistries.put("isPaused", TableInfo.Column("isPaused", "INTEGER", true, 0, "false", 1))
                _columnsRegistries.put("totalBabylistItemsAdded",
                        TableInfo.Column("totalBabylistItemsAdded", "INTEGER", true, 0, "0", 1))
                _columnsRegistries.put("totalExternalItemsAdded",
                        TableInfo.Column("totalExternalItemsAdded", "INTEGER", true, 0, "0", 1))
                val _foreignKeysRegistries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesRegistries: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRegistries: TableInfo = TableInfo("registries", _columnsRegistries,
                        _foreignKeysRegistries, _indicesRegistries)
                val _existingRegistries: TableInfo = TableInfo.read(connection, "registries")
                // Reaching this point means the three earlier tables already matched. A mismatch
                // in any of them returns before registries is read.
                if (!_infoRegistries.equals(_existingRegistries)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |registries(st.babyli.babylist.model.registry.Registry).
                            | Expected:
                            |""".trimMargin() + _infoRegistries + """
                            |
                            | Found:
                            |""".trimMargin() + _existingRegistries)
                }
                // The layout of recently_viewed_items: an INTEGER key plus a timestamp, and NOT
                // NULL url, brand and name. Only price and imageUrl may be null.
                val _columnsRecentlyViewedItems: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsRecentlyViewedItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsRecentlyViewedItems.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                _columnsRecentlyViewedItems.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                _columnsRecentlyViewedItems.put("brand", TableInfo.Column("brand", "TEXT", true, 0, null, 1))
                _columnsRecentlyViewedItems.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsRecentlyViewedItems.put("price", TableInfo.Column("price", "REAL", false, 0, null, 1))
                _columnsRecentlyViewedItems.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
                val _foreignKeysRecentlyViewedItems: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesRecentlyViewedItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRecentlyViewedItems: TableInfo = TableInfo("recently_viewed_items",
                        _columnsRecentlyViewedItems, _foreignKeysRecentlyViewedItems,
                        _indicesRecentlyViewedItems)
                val _existingRecentlyViewedItems: TableInfo = TableInfo.read(connection, "recently_viewed_items")
                if (!_infoRecentlyViewedItems.equals(_existingRecentlyViewedItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |recently_viewed_items(st.babyli.babylist.model.RecentlyViewedItem).
                            | Expected:
                            |""".trimMargin() + _infoRecentlyViewedItems + """
                            |
                            | Found:
                            |""".trimMargin() + _existingRecentlyViewedItems)
                }
                // The last table checked. A mismatch here is reported only after all five earlier
                // tables have passed.
                val _columnsDeviceContacts: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDeviceContacts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsDeviceContacts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsDeviceContacts.put("phones", TableInfo.Column("phones", "TEXT", true, 0, null, 1))
                _columnsDeviceContacts.put("emails", TableInfo.Column("emails", "TEXT", true, 0, null, 1))
                _columnsDeviceContacts.put("previouslyImported",
                        TableInfo.Column("previouslyImported", "INTEGER", true, 0, null, 1))
                val _foreignKeysDeviceContacts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDeviceContacts: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDeviceContacts: TableInfo = TableInfo("device_contacts",
                        _columnsDeviceContacts, _foreignKeysDeviceContacts,
                        _indicesDeviceContacts)
                val _existingDeviceContacts: TableInfo = TableInfo.read(connection, "device_contacts")
                if (!_infoDeviceContacts.equals(_existingDeviceContacts)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |device_contacts(st.babyli.babylist.feature.contacts.model.DeviceContact).
                            | Expected:
                            |""".trimMargin() + _infoDeviceContacts + """
                            |
                            | Found:
                            |""".trimMargin() + _existingDeviceContacts)
                }
                // Reached only when all six tables match exactly, so Room proceeds to onOpen.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * The tracker watches writes to the listed tables so that observable queries rerun after
     * changes.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because this schema declares no full-text shadow tables and no
        // views, so only the six tables themselves are tracked.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Writes to a table left off this list would not notify observers. The list must name the
        // same tables that the DAOs query.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "persisted_feed_items",
                "user", "local_data", "registries", "recently_viewed_items", "device_contacts")
    }

    /**
     * Deletes every row but keeps the tables and room_master_table.
     */
    public override fun clearAllTables() {
        // false tells Room these tables have no foreign keys, so no constraint handling is needed
        // while rows are deleted. Table order is therefore irrelevant.
        super.performClear(false, "persisted_feed_items", "user", "local_data",
                "registries", "recently_viewed_items", "device_contacts")
    }

    public override
            /**
             * Maps each DAO interface to the converter classes its implementation needs. Room
             * checks this against the converters given to the builder, so a required converter
             * that is not supplied stops the database from being built.
             */
            fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
        return buildMap<kotlin.reflect.KClass<out Any>, List<kotlin.reflect.KClass<out Any>>>{
          put(FeedItemDao::class, FeedItemDao_Impl.Companion.getRequiredConverters())
          put(UserAuthDao::class, UserAuthDao_Impl.Companion.getRequiredConverters())
          put(LocalDataDao::class, LocalDataDao_Impl.requiredConverters)
          put(ActiveRegistryDao::class, ActiveRegistryDao_Impl.requiredConverters)
          put(RecentlyViewedItemsDao::class,
              RecentlyViewedItemsDao_Impl.Companion.getRequiredConverters())
          put(DeviceContactDao::class, DeviceContactDao_Impl.Companion.getRequiredConverters())
        }
    }

    /**
     * An empty set means none of the automatic steps below needs a user-supplied spec object. The
     * map passed to createAutoMigrations is therefore not read.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    @Suppress("UNCHECKED_CAST")
    public override
            /**
             * Returns one migration object per automatic version step. Room stores them by their
             * start and end versions when it builds a path from the file's version up to 62, so
             * the order of this list does not fix the order they run in.
             */
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        // A fresh list is built on each call, so the returned steps are new objects every time.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // Each class moves the schema from its first version number to its second. For example,
        // this one turns a version 8 file into version 9.
        _autoMigrations.add(AppDb_AutoMigration_8_9_Impl())
        _autoMigrations.add(AppDb_AutoMigration_9_10_Impl())
        // The step from 14 to 15 follows 9 to 10 directly, so a file at 10 through 13 cannot reach
        // 15 using only this list. Room needs other registered migrations to bridge that range, or
        // it falls back as configured.
        _autoMigrations.add(AppDb_AutoMigration_14_15_Impl())
        _autoMigrations.add(AppDb_AutoMigration_17_18_Impl())
        _autoMigrations.add(AppDb_AutoMigration_19_20_Impl())
        _autoMigrations.add(AppDb_AutoMigration_20_21_Impl())
        _autoMigrations.add(AppDb_AutoMigration_21_22_Impl())
        _autoMigrations.add(AppDb_AutoMigration_22_23_Impl())
        _autoMigrations.add(AppDb_AutoMigration_23_24_Impl())
        _autoMigrations.add(AppDb_AutoMigration_24_25_Impl())
        _autoMigrations.add(AppDb_AutoMigration_25_26_Impl())
        _autoMigrations.add(AppDb_AutoMigration_27_28_Impl())
        _autoMigrations.add(AppDb_AutoMigration_28_29_Impl())
        _autoMigrations.add(AppDb_AutoMigration_29_30_Impl())
        _autoMigrations.add(AppDb_AutoMigration_30_31_Impl())
        _autoMigrations.add(AppDb_AutoMigration_31_32_Impl())
        _autoMigrations.add(AppDb_AutoMigration_32_33_Impl())
        _autoMigrations.add(AppDb_AutoMigration_33_34_Impl())
        _autoMigrations.add(AppDb_AutoMigration_34_35_Impl())
        _autoMigrations.add(AppDb_AutoMigration_37_38_Impl())
        _autoMigrations.add(AppDb_AutoMigration_38_39_Impl())
        _autoMigrations.add(AppDb_AutoMigration_39_40_Impl())
        _autoMigrations.add(AppDb_AutoMigration_40_41_Impl())
        _autoMigrations.add(AppDb_AutoMigration_41_42_Impl())
        _autoMigrations.add(AppDb_AutoMigration_42_43_Impl())
        _autoMigrations.add(AppDb_AutoMigration_43_44_Impl())
        _autoMigrations.add(AppDb_AutoMigration_44_45_Impl())
        _autoMigrations.add(AppDb_AutoMigration_45_46_Impl())
        _autoMigrations.add(AppDb_AutoMigration_46_47_Impl())
        _autoMigrations.add(AppDb_AutoMigration_47_48_Impl())
        _autoMigrations.add(AppDb_AutoMigration_48_49_Impl())
        _autoMigrations.add(AppDb_AutoMigration_49_50_Impl())
        _autoMigrations.add(AppDb_AutoMigration_50_51_Impl())
        _autoMigrations.add(AppDb_AutoMigration_51_52_Impl())
        _autoMigrations.add(AppDb_AutoMigration_52_53_Impl())
        _autoMigrations.add(AppDb_AutoMigration_53_54_Impl())
        _autoMigrations.add(AppDb_AutoMigration_54_55_Impl())
        _autoMigrations.add(AppDb_AutoMigration_55_56_Impl())
        _autoMigrations.add(AppDb_AutoMigration_56_57_Impl())
        _autoMigrations.add(AppDb_AutoMigration_57_58_Impl())
        _autoMigrations.add(AppDb_AutoMigration_58_59_Impl())
        _autoMigrations.add(AppDb_AutoMigration_59_60_Impl())
        _autoMigrations.add(AppDb_AutoMigration_60_61_Impl())
        _autoMigrations.add(AppDb_AutoMigration_61_62_Impl())
        return _autoMigrations
    }

    /**
     * The first call builds the DAO through the lazy field. Later calls return that same instance.
     */
    public override fun feedItemDao(): FeedItemDao = _feedItemDao.value

    public override fun userAuthDao(): UserAuthDao = _userAuthDao.value

    public override fun localDataDao(): LocalDataDao = _localDataDao.value

    /**
     * The method is named registryDao but returns the ActiveRegistryDao held in
     * _activeRegistryDao, so callers reach that field through this name.
     */
    public override fun registryDao(): ActiveRegistryDao = _activeRegistryDao.value

    public override fun recentlyViewedItemsDao(): RecentlyViewedItemsDao =
            _recentlyViewedItemsDao.value

    /**
     * The same lazy single instance as the other accessors, built on first call.
     */
    public override fun deviceContactDao(): DeviceContactDao = _deviceContactDao.value
}
