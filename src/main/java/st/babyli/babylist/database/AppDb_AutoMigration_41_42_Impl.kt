/*
 * Adds isActive to registries. SQLite refuses to add a NOT NULL column without a non-null default,
 * so existing rows all take the default.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

class AppDb_AutoMigration_41_42_Impl : Migration(41, 42) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `isActive` INTEGER " +
                "NOT NULL DEFAULT true")
    }
}
