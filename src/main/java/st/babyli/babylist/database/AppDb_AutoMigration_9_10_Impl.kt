/*
 * Upgrades the schema from version 9 to 10 in three statements. It adds a nullable text column to
 * `users`, then creates the `stores` and `brands` tables.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

public class AppDb_AutoMigration_9_10_Impl : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `users` ADD COLUMN `shownRegistryChecklistCelebrations` TEXT DEFAULT NULL")
        // `stores` is keyed by `url`, not `storeKey`, so rows sharing a `storeKey` can coexist.
        // `recommended_products` is its only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`storeKey` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `search_url` TEXT NOT NULL, `logo_image_url` TEXT NOT NULL, `mark_image_url` TEXT NOT NULL, `recommended_products` TEXT, PRIMARY KEY(`url`))")
        // `brands` is keyed by `name`, so a second row with the same name is rejected even under a
        // different `storeKey`.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`storeKey` TEXT NOT NULL, `name` TEXT NOT NULL, `logo_url` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`name`))")
    }
}
