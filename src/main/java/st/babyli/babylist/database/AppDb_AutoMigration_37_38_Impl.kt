/*
 * Rebuilds registries for the 37 to 38 step. registryType becomes NOT NULL with default 'Baby',
 * and itemCount, reservationCount and giftsPurchasedCount are NOT NULL with default 0. The old
 * table is copied into a replacement, dropped, and the replacement is renamed. After that, the
 * spec's post-migration hook runs on the same connection.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_37_38_Impl : Migration {
    /**
     * Spec created in the constructor and used only for its onPostMigrate hook.
     */
    private val callback: AutoMigrationSpec

    /**
     * Versions 37 and 38 let Room pick this migration for databases stored at version 37.
     */
    public constructor() : super(37, 38) {
        this.callback = AppDb.Companion.AutoMigration37To38Spec()
    }

    override fun migrate(connection: SQLiteConnection) {
        // No type column is defined; registryType holds the second position instead. The three
        // count columns keep the NOT NULL default 0 shape from the 32 to 33 step, and id stays the
        // primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `registryType` TEXT NOT NULL DEFAULT 'Baby', `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `dismissedAddOtherRegistry` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `consolidationChoice` TEXT, `showerInfo` TEXT NOT NULL, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `experiments` TEXT, `featuredGuidesSlug` TEXT, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, `registryDiscount` TEXT, `itemCount` INTEGER NOT NULL DEFAULT 0, `reservationCount` INTEGER NOT NULL DEFAULT 0, `giftsPurchasedCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // The select reads registryType from the old table, so that column must already exist at
        // version 37. Because it is listed, the 'Baby' default does not fill in NULLs: a source
        // row with NULL registryType makes the insert fail.
        connection.execSQL("INSERT INTO `_new_registries` (`id`,`registryType`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`itemCount`,`reservationCount`,`giftsPurchasedCount`) SELECT `id`,`registryType`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`,`itemCount`,`reservationCount`,`giftsPurchasedCount` FROM `registries`")
        // Dropping before the rename frees the registries name for the replacement.
        connection.execSQL("DROP TABLE `registries`")
        connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
        // Called after the swap, so the hook sees the final registries layout.
        callback.onPostMigrate(connection)
    }
}
