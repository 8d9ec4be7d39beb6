/*
 * Upgrades schema 56 to 57 by adding helloBabyBoxStepsCompleted to registries, then rebuilding
 * that table through a staging copy, a drop and a rename. The spec's post-migration hook runs
 * last. In the rebuilt table helloBabyBoxStepsCompleted stands where helloBabyBox stood, and
 * helloBabyBox is no longer a column.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_56_57_Impl : Migration(56, 57) {
    /**
     * Spec from AppDb's companion. Its onPostMigrate sees the final registries table.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration56To57Spec()

    override fun migrate(connection: SQLiteConnection) {
        // SQLite accepts a NOT NULL column in ADD COLUMN only when it has a non-null default. Here
        // that default is 0, which also fills every existing row.
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `helloBabyBoxStepsCompleted` INTEGER NOT NULL DEFAULT 0")
        // Same definition as the 53-to-54 result, except that the TEXT NOT NULL helloBabyBox
        // column is replaced by helloBabyBoxStepsCompleted INTEGER NOT NULL DEFAULT 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `registryType` TEXT NOT NULL DEFAULT 'Baby', `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `giftGiverUrl` TEXT, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `attributeData` TEXT, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `theme` TEXT DEFAULT null, `registryDetails` TEXT, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBoxStepsCompleted` INTEGER NOT NULL DEFAULT 0, `addedItemViaInAppBrowser` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, `registryDiscount` TEXT, `isActive` INTEGER NOT NULL DEFAULT true, `itemCount` INTEGER NOT NULL DEFAULT 0, `reservationCount` INTEGER NOT NULL DEFAULT 0, `giftsPurchasedCount` INTEGER NOT NULL DEFAULT 0, `isPaused` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
        // helloBabyBoxStepsCompleted is left out of the copy, so every migrated row takes the new
        // table's DEFAULT 0, and the old helloBabyBox text is not carried over. The remaining
        // columns, registryDetails included, are copied by name.
        connection.execSQL("INSERT INTO `_new_registries` (`id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`,`collaborators`,`theme`,`registryDetails`,`cashFundPreferences`,`setupProgress`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount`,`isPaused`) SELECT `id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`,`collaborators`,`theme`,`registryDetails`,`cashFundPreferences`,`setupProgress`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount`,`isPaused` FROM `registries`")
        connection.execSQL("DROP TABLE `registries`")
        // Runs after the DROP so that the name registries is free for the staging table.
        connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
        callback.onPostMigrate(connection)
    }
}
