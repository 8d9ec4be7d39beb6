/*
 * Upgrades schema 54 to 55 by rebuilding local_data. A staging table is created with the new
 * definition, every listed column is copied across, the old table is dropped and the staging table
 * is renamed into place. The spec's post-migration hook runs last, on the finished table.
 * local_data uses _id as its primary key, so each stored row keeps its key.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_54_55_Impl : Migration(54, 55) {
    /**
     * Spec from AppDb's companion. Its onPostMigrate is invoked only after the rename.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration54To55Spec()

    override fun migrate(connection: SQLiteConnection) {
        // Apart from _id, the only NOT NULL columns are hasSeenOrganizeCategoryPeekAnimation,
        // hasSeenOrganizeItemPeekAnimation and hasDismissedShareTutorial, each with DEFAULT 0. The
        // other flags and counters are nullable INTEGER columns, so a missing value reads back as
        // NULL rather than 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_data` (`_id` INTEGER NOT NULL, `shownRegistryChecklistCelebrations` TEXT, `isDiscountActivated` INTEGER, `lastUpdateCategory` INTEGER, `hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0, `hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0, `upvotedReviews` TEXT, `feedPrefLastSessionId` INTEGER, `feedPrefLastSessionExpiresAt` TEXT, `breastPumpBannerShowTime` INTEGER, `showGroupGiftIntro` INTEGER, `hasSeenHuggiesPrp` INTEGER, `hasCompletedCoRegHuggies` INTEGER, `showFavoriteHint` INTEGER, `hasSeenGiftTrackerWarning` INTEGER, `hasSeenShopDialog` INTEGER, `hasSeenShopDialogDiscount` INTEGER, `recentSearches` TEXT, `appRaterShouldSuppress` INTEGER, `appRaterLaunchCount` INTEGER, `appRaterFirstLaunchDate` INTEGER, `appRaterPositiveEventCount` INTEGER, `hasSeenRegistryDiscountExplainerFromFeed` INTEGER, `hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER, `hasSeenMessageCenterPeekAnimation` INTEGER, `hasDismissedPushDisabledBanner` INTEGER, `hasDismissedShareTutorial` INTEGER NOT NULL DEFAULT 0, `hasSeenPushNotificationPromptOnFeed` INTEGER, `makeRegistryPublicBannerSeenCount` INTEGER, PRIMARY KEY(`_id`))")
        // Copies all 29 columns of the new table by name, and an old local_data column not named
        // here is lost when the table is dropped. Because every value is supplied explicitly, a
        // NULL in an old row for one of the NOT NULL columns would make this INSERT fail instead
        // of taking the default.
        connection.execSQL("INSERT INTO `_new_local_data` (`_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`,`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`,`hasSeenRegistryDiscountExplainerFromFeed`,`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`,`hasSeenMessageCenterPeekAnimation`,`hasDismissedPushDisabledBanner`,`hasDismissedShareTutorial`,`hasSeenPushNotificationPromptOnFeed`,`makeRegistryPublicBannerSeenCount`) SELECT `_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`,`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`,`hasSeenRegistryDiscountExplainerFromFeed`,`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`,`hasSeenMessageCenterPeekAnimation`,`hasDismissedPushDisabledBanner`,`hasDismissedShareTutorial`,`hasSeenPushNotificationPromptOnFeed`,`makeRegistryPublicBannerSeenCount` FROM `local_data`")
        connection.execSQL("DROP TABLE `local_data`")
        // The rename can only succeed once the DROP has freed the local_data name.
        connection.execSQL("ALTER TABLE `_new_local_data` RENAME TO `local_data`")
        callback.onPostMigrate(connection)
    }
}
