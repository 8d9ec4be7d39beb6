/*
 * Upgrades schema 57 to 58 by adding hasDismissedOosBanner to local_data as a required integer,
 * set to 0 for every existing row.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_57_58_Impl : Migration(57, 58) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasDismissedOosBanner` INTEGER NOT NULL DEFAULT 0")
    }
}
