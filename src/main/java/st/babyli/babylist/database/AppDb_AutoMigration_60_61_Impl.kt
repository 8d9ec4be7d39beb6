/*
 * Upgrades schema 60 to 61 by adding two required counters to registries, totalBabylistItemsAdded
 * and totalExternalItemsAdded, each starting at 0 for existing rows. Each column needs its own
 * ALTER TABLE statement.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_60_61_Impl : Migration(60, 61) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `totalBabylistItemsAdded` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `totalExternalItemsAdded` INTEGER NOT NULL DEFAULT 0")
    }
}
