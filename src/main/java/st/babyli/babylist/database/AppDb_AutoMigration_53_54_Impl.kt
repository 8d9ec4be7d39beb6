/*
 * Upgrades schema 53 to 54 by adding registryDetails to registries, then rebuilding the table
 * through a staging copy, a drop and a rename. The spec's post-migration hook runs last. In the
 * rebuilt table registryDetails stands where headerDetails stood, and headerDetails is no longer
 * one of its columns.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_53_54_Impl : Migration(53, 54) {
    /**
     * Spec from AppDb's companion. Its onPostMigrate runs after the new registries table is in
     * place.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration53To54Spec()

    override fun migrate(connection: SQLiteConnection) {
        // Adds the column to the old table first, and SQLite fills it with NULL for every existing
        // row.
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `registryDetails` TEXT DEFAULT NULL")
        // Compared with the table built in the 51-to-52 step, registryDetails takes the place of
        // headerDetails and isPaused is declared last.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `registryType` TEXT NOT NULL DEFAULT 'Baby', `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `giftGiverUrl` TEXT, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `attributeData` TEXT, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `theme` TEXT DEFAULT null, `registryDetails` TEXT, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, `registryDiscount` TEXT, `isActive` INTEGER NOT NULL DEFAULT true, `itemCount` INTEGER NOT NULL DEFAULT 0, `reservationCount` INTEGER NOT NULL DEFAULT 0, `giftsPurchasedCount` INTEGER NOT NULL DEFAULT 0, `isPaused` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
        // registryDetails is not in the copied column list, so each migrated row starts with NULL
        // there, and headerDetails values are not carried into the new table. All other columns,
        // including isPaused, are copied row by row, keyed by id.
        connection.execSQL("INSERT INTO `_new_registries` (`id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`,`collaborators`,`theme`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount`,`isPaused`) SELECT `id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`,`collaborators`,`theme`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount`,`isPaused` FROM `registries`")
        // The drop has to come before the rename, because the name registries must be free for the
        // staging table.
        connection.execSQL("DROP TABLE `registries`")
        connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
        callback.onPostMigrate(connection)
    }
}
