/*
 * Moves a database from version 14 to 15 through a SQLiteConnection. It adds twenty-one nullable
 * columns to local_data one ALTER at a time, then creates debug_local_data if that table is
 * absent.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

@Suppress(
    "ClassName",
    "RemoveEmptyPrimaryConstructor",
    "unused",
    "DEPRECATION",
)
/**
 * Extends Migration(14, 15) and overrides the connection-based migrate, so it works on
 * androidx.sqlite's SQLiteConnection rather than SupportSQLiteDatabase.
 */
class AppDb_AutoMigration_14_15_Impl : Migration(14, 15) {
    override fun migrate(connection: SQLiteConnection) {
        // Every new column is DEFAULT NULL, so existing local_data rows read NULL for each added
        // field. Re-running any ALTER on a table that already has the column throws a duplicate
        // column error.
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `isDiscountActivated` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenShareRegistryFeedNotice` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `lastUpdateCategory` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `upvotedReviews` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `feedPrefLastSessionId` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `feedPrefLastSessionExpiresAt` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `firebaseCloudMessagingToken` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `breastPumpBannerShowTime` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `showGroupGiftIntro` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenHuggiesPrp` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasCompletedCoRegHuggies` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenInterDialog` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `showFavoriteHint` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenGiftTrackerWarning` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenShopDialog` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenShopDialogDiscount` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `recentSearches` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `appRaterShouldSuppress` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `appRaterLaunchCount` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `appRaterFirstLaunchDate` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `appRaterPositiveEventCount` INTEGER DEFAULT NULL")
        // Because of IF NOT EXISTS, an existing debug_local_data is left as it is. This version
        // keys on an AUTOINCREMENT _id and includes spoofingAdminEmail, which the 18→19 rebuild
        // removes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `debug_local_data` (" +
                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`overrideRegistryAsPartner` INTEGER, " +
                "`spoofingAdminEmail` TEXT, " +
                "`overrideFeedSession` INTEGER, " +
                "`overrideFeedSessionNum` TEXT, " +
                "`overrideFeedSessionWbw` INTEGER, " +
                "`apiSelector` TEXT, " +
                "`showHuggiesPrp` INTEGER, " +
                "`showAdditionalScrapedData` INTEGER, " +
                "`overrideGroupGiftIntro` INTEGER)")
    }
}
