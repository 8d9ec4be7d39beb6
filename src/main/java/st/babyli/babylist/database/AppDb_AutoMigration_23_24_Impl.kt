/*
 * Upgrades from schema 23 to 24 by adding hasSeenRegistryFeedbackModal to local_data and then
 * rebuilding that table without two earlier columns, isFeedbackModalDisplayed and
 * hasSeenRegistryGlowUpBottomSheet. The rebuild creates `_new_local_data`, copies the 25 columns
 * the two tables share, drops the old table and renames the new one into place. The spec's
 * post-migrate hook runs last, against the final table.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_23_24_Impl : Migration(23, 24) {
  private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration23To24Spec()

  public override fun migrate(connection: SQLiteConnection) {
    // The column added here exists only in the old table, which the DROP below removes, so what
    // this ALTER writes never reaches the final table.
    connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenRegistryFeedbackModal` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_data` (`_id` INTEGER NOT NULL, `shownRegistryChecklistCelebrations` TEXT, `isDiscountActivated` INTEGER, `hasSeenShareRegistryFeedNotice` INTEGER, `lastUpdateCategory` INTEGER, `hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0, `hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0, `upvotedReviews` TEXT, `feedPrefLastSessionId` INTEGER, `feedPrefLastSessionExpiresAt` TEXT, `firebaseCloudMessagingToken` TEXT, `breastPumpBannerShowTime` INTEGER, `showGroupGiftIntro` INTEGER, `hasSeenHuggiesPrp` INTEGER, `hasCompletedCoRegHuggies` INTEGER, `hasSeenInterDialog` INTEGER, `showFavoriteHint` INTEGER, `hasSeenGiftTrackerWarning` INTEGER, `hasSeenShopDialog` INTEGER, `hasSeenShopDialogDiscount` INTEGER, `recentSearches` TEXT, `appRaterShouldSuppress` INTEGER, `appRaterLaunchCount` INTEGER, `appRaterFirstLaunchDate` INTEGER, `appRaterPositiveEventCount` INTEGER, `hasSeenRegistryFeedbackModal` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`_id`))")
    // hasSeenRegistryFeedbackModal is left out of the copy, so every row takes its DEFAULT 0. The
    // values of the two dropped columns are discarded: a row with isFeedbackModalDisplayed = 1
    // ends with hasSeenRegistryFeedbackModal = 0.
    connection.execSQL("INSERT INTO `_new_local_data` (`_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`firebaseCloudMessagingToken`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`) SELECT `_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`firebaseCloudMessagingToken`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount` FROM `local_data`")
    connection.execSQL("DROP TABLE `local_data`")
    connection.execSQL("ALTER TABLE `_new_local_data` RENAME TO `local_data`")
    // This call runs after the rename, so anything it does to local_data sees the new set of
    // columns.
    callback.onPostMigrate(connection)
  }
}
