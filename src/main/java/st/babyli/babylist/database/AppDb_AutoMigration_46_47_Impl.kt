/*
 * Rebuilds local_data for schema 46 to 47 using the same create, copy, drop and rename order, then
 * runs the spec hook. The steps 44-to-45 and 45-to-46 only touch registries, so at version 46
 * local_data is still the table declared by 43-to-44. Against that table, the new declaration and
 * both copy lists omit hasSeenInterDialog, so that column is discarded. All remaining columns keep
 * their order and constraints.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class AppDb_AutoMigration_46_47_Impl : Migration(46, 47) {
    /**
     * Spec whose onPostMigrate runs after the swap, on the rebuilt table.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration46To47Spec()

    override fun migrate(connection: SQLiteConnection) {
        // Matches the 43-to-44 declaration column for column, except that hasSeenInterDialog is
        // gone between hasCompletedCoRegHuggies and showFavoriteHint. The NOT NULL DEFAULT 0
        // columns stay the same three: the two peek-animation flags and hasDismissedShareTutorial.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_data` (`_id` INTEGER NOT NULL, " +
                "`shownRegistryChecklistCelebrations` TEXT, `isDiscountActivated` INTEGER, " +
                "`hasSeenShareRegistryFeedNotice` INTEGER, `lastUpdateCategory` INTEGER, " +
                "`hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0, " +
                "`hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0, " +
                "`upvotedReviews` TEXT, `feedPrefLastSessionId` INTEGER, " +
                "`feedPrefLastSessionExpiresAt` TEXT, `breastPumpBannerShowTime` INTEGER, " +
                "`showGroupGiftIntro` INTEGER, `hasSeenHuggiesPrp` INTEGER, " +
                "`hasCompletedCoRegHuggies` INTEGER, `showFavoriteHint` INTEGER, " +
                "`hasSeenGiftTrackerWarning` INTEGER, `hasSeenShopDialog` INTEGER, " +
                "`hasSeenShopDialogDiscount` INTEGER, `recentSearches` TEXT, " +
                "`appRaterShouldSuppress` INTEGER, `appRaterLaunchCount` INTEGER, " +
                "`appRaterFirstLaunchDate` INTEGER, `appRaterPositiveEventCount` INTEGER, " +
                "`hasSeenFreeBreastPumpNotice` INTEGER, `hasSeenRegistryDiscountExplainerFromFeed` " +
                "INTEGER, `hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER, " +
                "`hasSeenMessageCenterPeekAnimation` INTEGER, `hasDismissedPushDisabledBanner` " +
                "INTEGER, `hasDismissedShareTutorial` INTEGER NOT NULL DEFAULT 0, " +
                "`hasSeenPushNotificationPromptOnFeed` INTEGER, PRIMARY KEY(`_id`))")
        // Values are matched by position, so the insert list and the select list must stay in the
        // same order. Leaving hasSeenInterDialog out of the select list is what drops its data.
        // Every other selected column must exist at version 46 or the statement fails.
        connection.execSQL("INSERT INTO `_new_local_data` (`_id`,`shownRegistryChecklistCelebrations`," +
                "`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`," +
                "`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`," +
                "`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`," +
                "`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`," +
                "`hasCompletedCoRegHuggies`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`," +
                "`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`," +
                "`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`," +
                "`appRaterPositiveEventCount`,`hasSeenFreeBreastPumpNotice`," +
                "`hasSeenRegistryDiscountExplainerFromFeed`," +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`," +
                "`hasSeenMessageCenterPeekAnimation`,`hasDismissedPushDisabledBanner`," +
                "`hasDismissedShareTutorial`,`hasSeenPushNotificationPromptOnFeed`) " +
                "SELECT `_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`," +
                "`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`," +
                "`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`," +
                "`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`," +
                "`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`," +
                "`hasCompletedCoRegHuggies`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`," +
                "`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`," +
                "`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`," +
                "`appRaterPositiveEventCount`,`hasSeenFreeBreastPumpNotice`," +
                "`hasSeenRegistryDiscountExplainerFromFeed`," +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`," +
                "`hasSeenMessageCenterPeekAnimation`,`hasDismissedPushDisabledBanner`," +
                "`hasDismissedShareTutorial`,`hasSeenPushNotificationPromptOnFeed` " +
                "FROM `local_data`")
        // Runs only after every row has been copied into the new table.
        connection.execSQL("DROP TABLE `local_data`")
        // Puts the rebuilt table under the original name once that name is free.
        connection.execSQL("ALTER TABLE `_new_local_data` RENAME TO `local_data`")
        // Called last, after local_data has its version 47 shape.
        callback.onPostMigrate(connection)
    }
}
