/*
 * Upgrades from schema 27 to 28 by rebuilding registries so that its last column is
 * bundledShippingSettings and simpleShippingSettings no longer exists. The copy keeps the other 37
 * columns under their own names. The old table is then dropped, the new one takes its name, and
 * the spec's post-migrate hook runs last.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_27_28_Impl : Migration(27, 28) {
  private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration27To28Spec()

  public override fun migrate(connection: SQLiteConnection) {
    // The first 37 column definitions match the registries rebuild in the 25-to-26 step, and
    // bundledShippingSettings is nullable TEXT like the column it replaces. In the copy below, the
    // two lists pair by position, so the 38th source column feeds the 38th target column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `type` TEXT, `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `reservationCount` INTEGER NOT NULL, `giftsPurchasedCount` INTEGER, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `dismissedAddOtherRegistry` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountPercentDisplay` TEXT NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `consolidationChoice` TEXT, `showerInfo` TEXT NOT NULL, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `experiments` TEXT, `featuredGuidesSlug` TEXT, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, PRIMARY KEY(`id`))")
    // simpleShippingSettings is carried over as bundledShippingSettings
    connection.execSQL("INSERT INTO `_new_registries` (`id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`reservationCount`,`giftsPurchasedCount`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountPercentDisplay`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`bundledShippingSettings`) SELECT `id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`reservationCount`,`giftsPurchasedCount`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountPercentDisplay`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`simpleShippingSettings` FROM `registries`")
    // The copy above reads simpleShippingSettings from the old table. If the registries table at
    // version 27 lacks that column, the SELECT throws and migrate stops before this DROP, with
    // `_new_registries` already created.
    connection.execSQL("DROP TABLE `registries`")
    connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
    // This call runs after the rename, so the hook sees bundledShippingSettings and no longer sees
    // simpleShippingSettings.
    callback.onPostMigrate(connection)
  }
}
