/*
 * Rebuilds the local_data table for the step from schema 38 to 39 by declaring a fresh table,
 * copying rows into it, dropping the old table and renaming the new one into its place. The spec's
 * post-migrate hook then runs. The four statements depend on their order: the copy needs both
 * tables, the drop must follow the copy, and the rename needs the old name freed. Only the columns
 * named in the copy survive; anything else the old table held is discarded.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

/**
 * Room runs this step only on a database whose stored version is 38, and records version 39 once
 * it returns.
 */
class AppDb_AutoMigration_38_39_Impl : Migration(38, 39) {
    /**
     * Created once with the migration object; its onPostMigrate is called last, so whatever it
     * does sees the already renamed local_data.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration38To39Spec()

    override fun migrate(connection: SQLiteConnection) {
        // Declares the version 39 shape of local_data. The two peek-animation flags are NOT NULL
        // DEFAULT 0, and every other column except _id is nullable. Because _id is an INTEGER
        // PRIMARY KEY, it aliases the rowid, so copied ids keep their values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_data` " +
                "(`_id` INTEGER NOT NULL, `shownRegistryChecklistCelebrations` TEXT, " +
                "`isDiscountActivated` INTEGER, `hasSeenShareRegistryFeedNotice` INTEGER, " +
                "`lastUpdateCategory` INTEGER, `hasSeenOrganizeCategoryPeekAnimation` " +
                "INTEGER NOT NULL DEFAULT 0, `hasSeenOrganizeItemPeekAnimation` " +
                "INTEGER NOT NULL DEFAULT 0, `upvotedReviews` TEXT, " +
                "`feedPrefLastSessionId` INTEGER, `feedPrefLastSessionExpiresAt` " +
                "TEXT, `breastPumpBannerShowTime` INTEGER, `showGroupGiftIntro` " +
                "INTEGER, `hasSeenHuggiesPrp` INTEGER, `hasCompletedCoRegHuggies` " +
                "INTEGER, `hasSeenInterDialog` INTEGER, `showFavoriteHint` INTEGER, " +
                "`hasSeenGiftTrackerWarning` INTEGER, `hasSeenShopDialog` INTEGER, " +
                "`hasSeenShopDialogDiscount` INTEGER, `recentSearches` TEXT, " +
                "`appRaterShouldSuppress` INTEGER, `appRaterLaunchCount` INTEGER, " +
                "`appRaterFirstLaunchDate` INTEGER, `appRaterPositiveEventCount` INTEGER, " +
                "`hasSeenFreeBreastPumpNotice` INTEGER, `hasSeenGiftTrackerMissingAddress` " +
                "INTEGER, `hasSeenRegistryDiscountExplainerFromFeed` INTEGER, " +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER, " +
                "`hasSeenPushNotificationPromptOnFeed` INTEGER, PRIMARY KEY(`_id`))")
        // INSERT ... SELECT maps columns by position, not by name, so both lists must name the
        // same columns in the same order. Each selected column must exist in the old table or the
        // statement fails. An old row with NULL in either peek-animation column would break that
        // column's NOT NULL constraint.
        connection.execSQL("INSERT INTO `_new_local_data` (`_id`,`shownRegistryChecklistCelebrations`," +
                "`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`," +
                "`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`," +
                "`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`," +
                "`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`," +
                "`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`," +
                "`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`," +
                "`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`," +
                "`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`," +
                "`appRaterLaunchCount`,`appRaterFirstLaunchDate`," +
                "`appRaterPositiveEventCount`,`hasSeenFreeBreastPumpNotice`," +
                "`hasSeenGiftTrackerMissingAddress`," +
                "`hasSeenRegistryDiscountExplainerFromFeed`," +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`," +
                "`hasSeenPushNotificationPromptOnFeed`) SELECT `_id`," +
                "`shownRegistryChecklistCelebrations`,`isDiscountActivated`," +
                "`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`," +
                "`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`," +
                "`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`," +
                "`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`," +
                "`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`," +
                "`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`," +
                "`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`," +
                "`appRaterLaunchCount`,`appRaterFirstLaunchDate`," +
                "`appRaterPositiveEventCount`,`hasSeenFreeBreastPumpNotice`," +
                "`hasSeenGiftTrackerMissingAddress`," +
                "`hasSeenRegistryDiscountExplainerFromFeed`," +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`," +
                "`hasSeenPushNotificationPromptOnFeed` FROM `local_data`")
        // Runs only after the copy; dropping first would lose every row.
        connection.execSQL("DROP TABLE `local_data`")
        // Renaming needs the name local_data to be free, which is why it follows the drop. From
        // here on, queries on local_data see the new declaration.
        connection.execSQL("ALTER TABLE `_new_local_data` RENAME TO `local_data`")
        // Runs after the swap is complete, on the final table.
        callback.onPostMigrate(connection)
    }
}
