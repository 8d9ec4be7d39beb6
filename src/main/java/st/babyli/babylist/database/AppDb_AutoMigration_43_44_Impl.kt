/*
 * Rebuilds local_data for schema 43 to 44 with the same create, copy, drop and rename sequence,
 * followed by the spec hook. At version 43 the table is the one declared by the 38-to-39 step,
 * plus two columns from 39-to-40 and one from 42-to-43. The new declaration and both copy lists
 * leave out hasSeenGiftTrackerMissingAddress, so that column and its values are lost. Every other
 * column is carried over.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class AppDb_AutoMigration_43_44_Impl : Migration(43, 44) {
    /**
     * Spec whose onPostMigrate runs once the rebuilt table carries the name local_data.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration43To44Spec()

    override fun migrate(connection: SQLiteConnection) {
        // The three columns added by ALTER since version 39 now sit before
        // hasSeenPushNotificationPromptOnFeed, which changes the column order.
        // hasDismissedShareTutorial keeps NOT NULL DEFAULT 0, as declared in 42-to-43. The two
        // columns from 39-to-40 lose their explicit DEFAULT NULL, which has the same effect for a
        // nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_data` (`_id` INTEGER NOT NULL, " +
                "`shownRegistryChecklistCelebrations` TEXT, `isDiscountActivated` INTEGER, " +
                "`hasSeenShareRegistryFeedNotice` INTEGER, `lastUpdateCategory` INTEGER, " +
                "`hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0, " +
                "`hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0, " +
                "`upvotedReviews` TEXT, `feedPrefLastSessionId` INTEGER, " +
                "`feedPrefLastSessionExpiresAt` TEXT, `breastPumpBannerShowTime` INTEGER, " +
                "`showGroupGiftIntro` INTEGER, `hasSeenHuggiesPrp` INTEGER, " +
                "`hasCompletedCoRegHuggies` INTEGER, `hasSeenInterDialog` INTEGER, " +
                "`showFavoriteHint` INTEGER, `hasSeenGiftTrackerWarning` INTEGER, " +
                "`hasSeenShopDialog` INTEGER, `hasSeenShopDialogDiscount` INTEGER, " +
                "`recentSearches` TEXT, `appRaterShouldSuppress` INTEGER, " +
                "`appRaterLaunchCount` INTEGER, `appRaterFirstLaunchDate` INTEGER, " +
                "`appRaterPositiveEventCount` INTEGER, `hasSeenFreeBreastPumpNotice` INTEGER, " +
                "`hasSeenRegistryDiscountExplainerFromFeed` INTEGER, " +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER, " +
                "`hasSeenMessageCenterPeekAnimation` INTEGER, `hasDismissedPushDisabledBanner` " +
                "INTEGER, `hasDismissedShareTutorial` INTEGER NOT NULL DEFAULT 0, " +
                "`hasSeenPushNotificationPromptOnFeed` INTEGER, PRIMARY KEY(`_id`))")
        // Both lists follow the new column order, because values are matched by position.
        // hasSeenGiftTrackerMissingAddress is absent from both, so it is never read. An old row
        // with NULL in a NOT NULL column here would fail the insert.
        connection.execSQL("INSERT INTO `_new_local_data` (`_id`,`shownRegistryChecklistCelebrations`," +
                "`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`," +
                "`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`," +
                "`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`," +
                "`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`," +
                "`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`," +
                "`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`," +
                "`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`," +
                "`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`," +
                "`hasSeenFreeBreastPumpNotice`,`hasSeenRegistryDiscountExplainerFromFeed`," +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`," +
                "`hasSeenMessageCenterPeekAnimation`,`hasDismissedPushDisabledBanner`," +
                "`hasDismissedShareTutorial`,`hasSeenPushNotificationPromptOnFeed`) SELECT `_id`," +
                "`shownRegistryChecklistCelebrations`,`isDiscountActivated`," +
                "`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`," +
                "`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`," +
                "`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`," +
                "`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`," +
                "`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`," +
                "`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`," +
                "`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`," +
                "`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`," +
                "`hasSeenFreeBreastPumpNotice`,`hasSeenRegistryDiscountExplainerFromFeed`," +
                "`hasSeenArrivalDateRegistryDiscountExplainerFromFeed`," +
                "`hasSeenMessageCenterPeekAnimation`,`hasDismissedPushDisabledBanner`," +
                "`hasDismissedShareTutorial`,`hasSeenPushNotificationPromptOnFeed` FROM `local_data`")
        // Follows the copy, so no row is lost; after this the dropped flag exists nowhere.
        connection.execSQL("DROP TABLE `local_data`")
        // Needs the old name freed by the drop before it can take it.
        connection.execSQL("ALTER TABLE `_new_local_data` RENAME TO `local_data`")
        // Called last, so it sees the final local_data shape.
        callback.onPostMigrate(connection)
    }
}
