/*
 * Upgrades schema 50 to 51 by creating the recently_viewed_items table keyed by id, where price
 * and imageUrl are the only nullable columns. IF NOT EXISTS leaves an existing table of that name
 * as it is.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_50_51_Impl : Migration(50, 51) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed_items` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, `brand` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL, `imageUrl` TEXT, PRIMARY KEY(`id`))")
    }
}
