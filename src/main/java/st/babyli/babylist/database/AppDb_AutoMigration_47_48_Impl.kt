/*
 * Rebuilds the registries table for schema 47 to 48 in four ordered steps: create _new_registries,
 * copy the rows, drop registries, rename. The spec's post-migrate hook runs afterwards. The select
 * reads itemCount, reservationCount and giftsPurchasedCount from the old table, so those columns
 * must already exist at version 47. attributeData and giftGiverUrl were added with DEFAULT NULL
 * and are now declared without a default, which behaves the same for nullable columns.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class AppDb_AutoMigration_47_48_Impl : Migration(47, 48) {
    /**
     * Spec whose onPostMigrate runs after the rebuilt registries table is in place.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration47To48Spec()

    override fun migrate(connection: SQLiteConnection) {
        // registryType defaults to 'Baby', isActive to true and the three counts to 0. These
        // defaults only apply to later inserts that omit those columns, because the copy supplies
        // every value. _id as INTEGER PRIMARY KEY keeps each copied registry id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, " +
                "`registryType` TEXT NOT NULL DEFAULT 'Baby', `createdAt` TEXT, " +
                "`title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, " +
                "`giftGiverUrl` TEXT, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, " +
                "`firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, " +
                "`partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `attributeData` " +
                "TEXT, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, " +
                "`theme` TEXT DEFAULT null, `cashFundPreferences` TEXT, " +
                "`setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, " +
                "`addedItemViaInAppBrowser` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER " +
                "NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, " +
                "`showerInfo` TEXT NOT NULL, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT " +
                "NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, " +
                "`categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, " +
                "`registryDiscount` TEXT, `isActive` INTEGER NOT NULL DEFAULT true, " +
                "`itemCount` INTEGER NOT NULL DEFAULT 0, `reservationCount` INTEGER NOT NULL DEFAULT " +
                "0, `giftsPurchasedCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // Positional mapping means both lists must stay in the same order. A NULL in any NOT NULL
        // column of an old row, such as title or address, would fail the whole insert.
        connection.execSQL("INSERT INTO `_new_registries` (`id`,`registryType`,`createdAt`,`title`,`note`," +
                "`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`," +
                "`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`," +
                "`dueDate`,`address`,`collaborators`,`theme`,`cashFundPreferences`," +
                "`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`," +
                "`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`," +
                "`registryDiscountEndsAt`,`showerInfo`,`privacy`,`visitorPassword`," +
                "`privateAddress`,`wantsInsertCards`,`categories`,`items`," +
                "`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`," +
                "`reservationCount`,`giftsPurchasedCount`) " +
                "SELECT `id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`," +
                "`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`," +
                "`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`," +
                "`collaborators`,`theme`,`cashFundPreferences`,`setupProgress`," +
                "`helloBabyBox`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`," +
                "`registryDiscountStartsAt`,`registryDiscountEndsAt`,`showerInfo`," +
                "`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`," +
                "`categories`,`items`,`bundledShippingSettings`,`registryDiscount`," +
                "`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount` " +
                "FROM `registries`")
        // Runs only after the copy, so no registry rows are lost.
        connection.execSQL("DROP TABLE `registries`")
        // The rename needs the freed name; after it, the registries queries hit the new
        // declaration.
        connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
        callback.onPostMigrate(connection)
    }
}
