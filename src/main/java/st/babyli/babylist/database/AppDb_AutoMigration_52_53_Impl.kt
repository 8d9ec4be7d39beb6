/*
 * Upgrades schema 52 to 53 by adding a required isPaused column to registries. Its DEFAULT false
 * fills the column for every existing row.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_52_53_Impl : Migration(52, 53) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `isPaused` INTEGER NOT NULL DEFAULT false")
    }
}
