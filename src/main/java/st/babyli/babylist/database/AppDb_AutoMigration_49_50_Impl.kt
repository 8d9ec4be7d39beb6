/*
 * Upgrades the database from schema 49 to 50 by adding a nullable headerDetails text column to
 * registries, which is NULL for existing rows.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_49_50_Impl : Migration(49, 50) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `headerDetails` TEXT DEFAULT NULL")
    }
}
