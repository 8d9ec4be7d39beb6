/*
 * Rebuilds the registries table for the 30 to 31 step without the reservationCount and
 * giftsPurchasedCount columns. Rows are copied into a new table, the old one is dropped and the
 * new one is renamed. Then the spec's post-migration hook runs on the same connection.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_30_31_Impl : Migration {
    /**
     * Spec created in the constructor and used only for its onPostMigrate call.
     */
    private val callback: AutoMigrationSpec

    /**
     * Versions 30 and 31 tell Room this migration starts from a database stored at version 30.
     */
    public constructor() : super(30, 31) {
        this.callback = AppDb.Companion.AutoMigration30To31Spec()
    }

    override fun migrate(connection: SQLiteConnection) {
        // Matches the version 29 layout except that reservationCount and giftsPurchasedCount are
        // gone. registryDiscount stays a nullable text column and id stays the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_registries` (`id` INTEGER NOT NULL, `type` TEXT, `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `dismissedAddOtherRegistry` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `consolidationChoice` TEXT, `showerInfo` TEXT NOT NULL, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `experiments` TEXT, `featuredGuidesSlug` TEXT, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, `bundledShippingSettings` TEXT, `registryDiscount` TEXT, PRIMARY KEY(`id`))")
        // Copies every remaining column, registryDiscount included, under the same name, so the
        // old table must have all of them. Values held in the two removed counters are not copied
        // and are lost.
        connection.execSQL("INSERT INTO `_new_registries` (`id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount`) SELECT `id`,`type`,`createdAt`,`title`,`note`,`url`,`photoUrl`,`urlSlug`,`firstName`,`lastName`,`partnerFirstName`,`partnerLastName`,`isDueDateKnown`,`dueDate`,`address`,`collaborators`,`cashFundPreferences`,`setupProgress`,`helloBabyBox`,`addedItemViaInAppBrowser`,`dismissedAddOtherRegistry`,`isEligibleForRegistryDiscount`,`registryDiscountStartsAt`,`registryDiscountEndsAt`,`consolidationChoice`,`showerInfo`,`privacy`,`visitorPassword`,`privateAddress`,`wantsInsertCards`,`experiments`,`featuredGuidesSlug`,`categories`,`items`,`bundledShippingSettings`,`registryDiscount` FROM `registries`")
        // Dropping first frees the registries name for the rename that follows.
        connection.execSQL("DROP TABLE `registries`")
        connection.execSQL("ALTER TABLE `_new_registries` RENAME TO `registries`")
        // Called after the swap, so the hook works against the final schema.
        callback.onPostMigrate(connection)
    }
}
