/*
 * Upgrades schema 51 to 52 by rebuilding the registries table, because SQLite's ALTER TABLE cannot
 * change the definition of an existing column. A staging table is created with the new definition
 * and the rows are copied into it. The old table is then dropped and the staging table takes its
 * name. Only after that does the spec's post-migration hook run on the finished table.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_51_52_Impl : Migration(51, 52) {
    /**
     * Spec object declared on AppDb's companion. Its onPostMigrate is called as the last step of
     * migrate, after the table swap.
     */
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration51To52Spec()

    override fun migrate(connection: SQLiteConnection) {
        // Defaults such as registryType 'Baby' and the zeroed counts apply only to rows inserted
        // later, because the INSERT below supplies a value for every column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `registryType` TEXT NOT NULL DEFAULT 'Baby', `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `giftGiverUrl` TEXT, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `attributeData` TEXT, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `theme` TEXT DEFAULT null, `headerDetails` TEXT, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, `registryDiscount` TEXT, `isActive` INTEGER NOT NULL DEFAULT true, `itemCount` INTEGER NOT NULL DEFAULT 0, `reservationCount` INTEGER NOT NULL DEFAULT 0, `giftsPurchasedCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // Copies each row column by column, and the id primary key carries over unchanged. A
        // column in the old registries that is not named here is lost when the table is dropped.
        connection.execSQL("INSERT INTO `_new_registries` (`id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`,`collaborators`,`theme`,`headerDetails`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount`) SELECT `id`,`registryType`,`createdAt`,`title`,`note`,`url`,`giftGiverUrl`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`attributeData`,`dueDate`,`address`,`collaborators`,`theme`,`headerDetails`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`isActive`,`itemCount`,`reservationCount`,`giftsPurchasedCount` FROM `registries`")
        connection.execSQL("DROP TABLE `registries`")
        // Must follow the DROP, because the rename cannot succeed while a table named registries
        // still exists.
        connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
        callback.onPostMigrate(connection)
    }
}
