/*
 * Moves the registries table from schema version 28 to 29. It first adds a nullable
 * registryDiscount column. It then rebuilds the table: it creates a replacement, copies the rows,
 * drops the original and renames the replacement into place. Finally it runs the spec's
 * post-migration hook on the same connection.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_28_29_Impl : Migration {
    /**
     * Spec built in the constructor, used only for its onPostMigrate hook once the rebuild has
     * finished.
     */
    private val callback: AutoMigrationSpec

    /**
     * Declares versions 28 and 29, which Room uses to pick this migration when opening a database
     * stored at version 28.
     */
    public constructor() : super(28, 29) {
        this.callback = AppDb.Companion.AutoMigration28To29Spec()
    }

    override fun migrate(connection: SQLiteConnection) {
        // Adds the column with a NULL default so existing rows stay valid. The values it gives are
        // not carried into the rebuilt table below, because the copy step never lists this column.
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `registryDiscount` TEXT DEFAULT NULL")
        // SQLite's ALTER TABLE cannot change constraints on existing columns, so the final shape
        // is built as a new table. Here id is the primary key and registryDiscount is the last,
        // nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `type` TEXT, `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `reservationCount` INTEGER NOT NULL, `giftsPurchasedCount` INTEGER, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `dismissedAddOtherRegistry` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `consolidationChoice` TEXT, `showerInfo` TEXT NOT NULL, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `experiments` TEXT, `featuredGuidesSlug` TEXT, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, `registryDiscount` TEXT, PRIMARY KEY(`id`))")
        // Copies each row column by column under the same names. registryDiscount is left out of
        // both lists, so every copied row gets NULL there. A column marked NOT NULL above that
        // holds NULL in the old table would make this insert fail.
        connection.execSQL("INSERT INTO `_new_registries` (`id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`reservationCount`,`giftsPurchasedCount`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`bundledShippingSettings`) SELECT `id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`reservationCount`,`giftsPurchasedCount`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`bundledShippingSettings` FROM `registries`")
        // The original must be dropped before the rename, since the registries name is taken until
        // then.
        connection.execSQL("DROP TABLE `registries`")
        connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
        // Runs after the swap, so any work in the hook sees the final table.
        callback.onPostMigrate(connection)
    }
}
