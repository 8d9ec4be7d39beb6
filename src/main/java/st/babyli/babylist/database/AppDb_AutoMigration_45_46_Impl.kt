/*
 * Adds a nullable giftGiverUrl text column to registries, and every existing registry row starts
 * with NULL there.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

class AppDb_AutoMigration_45_46_Impl : Migration(45, 46) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `giftGiverUrl` " +
                "TEXT DEFAULT NULL")
    }
}
