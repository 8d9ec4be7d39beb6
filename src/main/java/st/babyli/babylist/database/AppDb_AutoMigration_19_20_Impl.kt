/*
 * Upgrades from schema 19 to 20 by adding a registries table keyed on `id`. No existing table is
 * altered and no rows are inserted, so the new table starts empty.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_19_20_Impl : Migration(19, 20) {
  public override fun migrate(connection: SQLiteConnection) {
    // With IF NOT EXISTS, a registries table that is already present is left as it is. Many
    // columns are NOT NULL with no default, such as title, url and items, so every later insert
    // must supply them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `registries` (`id` INTEGER NOT NULL, `type` TEXT, `createdAt` TEXT, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `url` TEXT NOT NULL, `photoUrl` TEXT, `urlSlug` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `partnerFirstName` TEXT, `partnerLastName` TEXT, `isDueDateKnown` INTEGER NOT NULL, `dueDate` TEXT, `address` TEXT NOT NULL, `collaborators` TEXT NOT NULL, `reservationCount` INTEGER NOT NULL, `giftsPurchasedCount` INTEGER, `cashFundPreferences` TEXT, `setupProgress` TEXT, `helloBabyBox` TEXT NOT NULL, `addedItemViaInAppBrowser` INTEGER NOT NULL, `dismissedAddOtherRegistry` INTEGER NOT NULL, `isEligibleForRegistryDiscount` INTEGER NOT NULL, `registryDiscountPercentDisplay` TEXT NOT NULL, `registryDiscountStartsAt` TEXT, `registryDiscountEndsAt` TEXT, `consolidationChoice` TEXT, `showerInfo` TEXT NOT NULL, `privacy` TEXT NOT NULL, `visitorPassword` TEXT NOT NULL, `privateAddress` INTEGER NOT NULL, `wantsInsertCards` INTEGER NOT NULL, `experiments` TEXT, `featuredGuidesSlug` TEXT, `categories` TEXT NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`id`))")
  }
}
