/*
 * Upgrades from schema 25 to 26 by adding simpleShippingSettings to registries and then rebuilding
 * that table with the column as nullable TEXT at the end. The rebuild creates `_new_registries`,
 * copies the 37 existing columns, drops the old table and renames the new one into place. After
 * that, the spec's post-migrate hook runs on the same connection.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_25_26_Impl : Migration(25, 26) {
  private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration25To26Spec()

  public override fun migrate(connection: SQLiteConnection) {
    // This DEFAULT NULL column exists only in the old table, and the DROP below removes it
    // together with whatever this ALTER stored.
    connection.execSQL("ALTER TABLE `registries` ADD COLUMN `simpleShippingSettings` TEXT DEFAULT NULL")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `type` TEXT, `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `reservationCount` INTEGER NOT NULL, `giftsPurchasedCount` INTEGER, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `dismissedAddOtherRegistry` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountPercentDisplay` TEXT NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `consolidationChoice` TEXT, `showerInfo` TEXT NOT NULL, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `experiments` TEXT, `featuredGuidesSlug` TEXT, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `simpleShippingSettings` TEXT, PRIMARY KEY(`id`))")
    // simpleShippingSettings appears in neither column list, so every copied row gets NULL there.
    // The other columns pair by position, and a null in a NOT NULL column such as title or items
    // makes the INSERT throw and stops the migration before the DROP.
    connection.execSQL("INSERT INTO `_new_registries` (`id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`reservationCount`,`giftsPurchasedCount`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountPercentDisplay`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`) SELECT `id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`reservationCount`,`giftsPurchasedCount`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountPercentDisplay`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items` FROM `registries`")
    connection.execSQL("DROP TABLE `registries`")
    connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
    // This call runs after the rename, so the hook works on the finished registries table.
    callback.onPostMigrate(connection)
  }
}
