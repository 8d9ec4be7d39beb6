/*
 * Upgrades the database from schema 17 to 18 by rebuilding the user, local_data and
 * debug_local_data tables one after another on the connection passed to migrate. Each rebuild
 * creates a `_new_` table with the target column definitions, copies every row across with the
 * columns named on both sides, drops the old table and renames the new one into its place. Column
 * names are the same before and after in all three tables, so what changes is how the columns are
 * defined, not which values are kept.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_17_18_Impl : Migration(17, 18) {
  public override fun migrate(connection: SQLiteConnection) {
    // SQLite's ALTER TABLE cannot change an existing column's type or constraints, so the table is
    // rebuilt instead. The new definition is created under a temporary name first so that the old
    // rows can still be read while they are copied.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_user` (`_id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `spoofedUserEmail` TEXT, `spoofedUserAuthToken` TEXT, `cookieSession` TEXT, `cookieSessionExpiration` TEXT, `cookieUserCredentials` TEXT, `cookieUserCredentialsExpiration` TEXT, `authToken` TEXT, `email` TEXT, PRIMARY KEY(`_id`))")
    // The two column lists pair by position, and every column of the new table is named, so no
    // value relies on a default. `_id` and `userId` are NOT NULL here, so an old row holding null
    // in either makes the INSERT throw and stops the migration before the DROP.
    connection.execSQL("INSERT INTO `_new_user` (`_id`,`userId`,`spoofedUserEmail`,`spoofedUserAuthToken`,`cookieSession`,`cookieSessionExpiration`,`cookieUserCredentials`,`cookieUserCredentialsExpiration`,`authToken`,`email`) SELECT `_id`,`userId`,`spoofedUserEmail`,`spoofedUserAuthToken`,`cookieSession`,`cookieSessionExpiration`,`cookieUserCredentials`,`cookieUserCredentialsExpiration`,`authToken`,`email` FROM `user`")
    // Dropping only after the copy means a failed copy never loses the old rows. The rename has to
    // come last so that later queries find the table under its usual name.
    connection.execSQL("DROP TABLE `user`")
    connection.execSQL("ALTER TABLE `_new_user` RENAME TO `user`")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_data` (`_id` INTEGER NOT NULL, `shownRegistryChecklistCelebrations` TEXT, `isFeedbackModalDisplayed` INTEGER NOT NULL, `isDiscountActivated` INTEGER, `hasSeenShareRegistryFeedNotice` INTEGER, `lastUpdateCategory` INTEGER, `upvotedReviews` TEXT, `feedPrefLastSessionId` INTEGER, `feedPrefLastSessionExpiresAt` TEXT, `firebaseCloudMessagingToken` TEXT, `breastPumpBannerShowTime` INTEGER, `showGroupGiftIntro` INTEGER, `hasSeenHuggiesPrp` INTEGER, `hasCompletedCoRegHuggies` INTEGER, `hasSeenInterDialog` INTEGER, `showFavoriteHint` INTEGER, `hasSeenGiftTrackerWarning` INTEGER, `hasSeenShopDialog` INTEGER, `hasSeenShopDialogDiscount` INTEGER, `recentSearches` TEXT, `appRaterShouldSuppress` INTEGER, `appRaterLaunchCount` INTEGER, `appRaterFirstLaunchDate` INTEGER, `appRaterPositiveEventCount` INTEGER, PRIMARY KEY(`_id`))")
    // Besides `_id`, isFeedbackModalDisplayed is the only NOT NULL column, so a null there in any
    // old row stops the copy.
    connection.execSQL("INSERT INTO `_new_local_data` (`_id`,`shownRegistryChecklistCelebrations`,`isFeedbackModalDisplayed`,`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`firebaseCloudMessagingToken`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`) SELECT `_id`,`shownRegistryChecklistCelebrations`,`isFeedbackModalDisplayed`,`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`firebaseCloudMessagingToken`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount` FROM `local_data`")
    connection.execSQL("DROP TABLE `local_data`")
    connection.execSQL("ALTER TABLE `_new_local_data` RENAME TO `local_data`")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_debug_local_data` (`_id` INTEGER NOT NULL, `overrideRegistryAsPartner` INTEGER, `spoofingAdminEmail` TEXT, `overrideFeedSession` INTEGER, `overrideFeedSessionNum` TEXT, `overrideFeedSessionWbw` INTEGER, `apiSelector` TEXT, `showHuggiesPrp` INTEGER, `showAdditionalScrapedData` INTEGER, `overrideGroupGiftIntro` INTEGER, PRIMARY KEY(`_id`))")
    // Every column of this table except `_id` is nullable, so here only a null `_id` could make
    // the copy fail.
    connection.execSQL("INSERT INTO `_new_debug_local_data` (`_id`,`overrideRegistryAsPartner`,`spoofingAdminEmail`,`overrideFeedSession`,`overrideFeedSessionNum`,`overrideFeedSessionWbw`,`apiSelector`,`showHuggiesPrp`,`showAdditionalScrapedData`,`overrideGroupGiftIntro`) SELECT `_id`,`overrideRegistryAsPartner`,`spoofingAdminEmail`,`overrideFeedSession`,`overrideFeedSessionNum`,`overrideFeedSessionWbw`,`apiSelector`,`showHuggiesPrp`,`showAdditionalScrapedData`,`overrideGroupGiftIntro` FROM `debug_local_data`")
    connection.execSQL("DROP TABLE `debug_local_data`")
    connection.execSQL("ALTER TABLE `_new_debug_local_data` RENAME TO `debug_local_data`")
  }
}
