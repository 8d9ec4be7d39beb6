/*
 * Rebuilds the local_data table for the 31 to 32 step using the create, copy, drop and rename
 * sequence. The replacement keeps _id as primary key. It gives the two organize peek animation
 * flags NOT NULL with default 0, while every other flag, counter and text field stays nullable.
 * After the swap, the spec's onPostMigrate hook receives the same connection.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_31_32_Impl : Migration {
    /**
     * Spec built in the constructor and used only for its post-migration hook.
     */
    private val callback: AutoMigrationSpec

    /**
     * Versions 31 and 32 let Room select this step for databases stored at version 31.
     */
    public constructor() : super(31, 32) {
        this.callback = AppDb.Companion.AutoMigration31To32Spec()
    }

    override fun migrate(connection: SQLiteConnection) {
        // Only hasSeenOrganizeCategoryPeekAnimation and hasSeenOrganizeItemPeekAnimation are NOT
        // NULL. The rest are nullable, so rows that never set them remain valid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_data` (`_id` INTEGER NOT NULL, `shownRegistryChecklistCelebrations` TEXT, `isDiscountActivated` INTEGER, `hasSeenShareRegistryFeedNotice` INTEGER, `lastUpdateCategory` INTEGER, `hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0, `hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0, `upvotedReviews` TEXT, `feedPrefLastSessionId` INTEGER, `feedPrefLastSessionExpiresAt` TEXT, `firebaseCloudMessagingToken` TEXT, `breastPumpBannerShowTime` INTEGER, `showGroupGiftIntro` INTEGER, `hasSeenHuggiesPrp` INTEGER, `hasCompletedCoRegHuggies` INTEGER, `hasSeenInterDialog` INTEGER, `showFavoriteHint` INTEGER, `hasSeenGiftTrackerWarning` INTEGER, `hasSeenShopDialog` INTEGER, `hasSeenShopDialogDiscount` INTEGER, `recentSearches` TEXT, `appRaterShouldSuppress` INTEGER, `appRaterLaunchCount` INTEGER, `appRaterFirstLaunchDate` INTEGER, `appRaterPositiveEventCount` INTEGER, `hasSeenFreeBreastPumpNotice` INTEGER, `hasSeenGiftTrackerMissingAddress` INTEGER, `hasSeenRegistryDiscountExplainerFromFeed` INTEGER, PRIMARY KEY(`_id`))")
        // The 0 default applies only to columns left out of an insert. Both peek columns are
        // listed here, so an old row holding NULL in either would make the copy fail. Any old
        // column not named in these lists is not carried over.
        connection.execSQL("INSERT INTO `_new_local_data` (`_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`firebaseCloudMessagingToken`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`,`hasSeenFreeBreastPumpNotice`,`hasSeenGiftTrackerMissingAddress`,`hasSeenRegistryDiscountExplainerFromFeed`) SELECT `_id`,`shownRegistryChecklistCelebrations`,`isDiscountActivated`,`hasSeenShareRegistryFeedNotice`,`lastUpdateCategory`,`hasSeenOrganizeCategoryPeekAnimation`,`hasSeenOrganizeItemPeekAnimation`,`upvotedReviews`,`feedPrefLastSessionId`,`feedPrefLastSessionExpiresAt`,`firebaseCloudMessagingToken`,`breastPumpBannerShowTime`,`showGroupGiftIntro`,`hasSeenHuggiesPrp`,`hasCompletedCoRegHuggies`,`hasSeenInterDialog`,`showFavoriteHint`,`hasSeenGiftTrackerWarning`,`hasSeenShopDialog`,`hasSeenShopDialogDiscount`,`recentSearches`,`appRaterShouldSuppress`,`appRaterLaunchCount`,`appRaterFirstLaunchDate`,`appRaterPositiveEventCount`,`hasSeenFreeBreastPumpNotice`,`hasSeenGiftTrackerMissingAddress`,`hasSeenRegistryDiscountExplainerFromFeed` FROM `local_data`")
        // The original is dropped only after the copy has run, so its rows stay readable while
        // they are moved.
        connection.execSQL("DROP TABLE `local_data`")
        // Renaming gives the new table the name the rest of the schema refers to.
        connection.execSQL("ALTER TABLE `_new_local_data` RENAME TO `local_data`")
        // Runs last, against the rebuilt local_data.
        callback.onPostMigrate(connection)
    }
}
