/*
 * Upgrades schema 59 to 60 by adding a nullable dismissedItems text column to local_data, and
 * existing rows receive the declared default.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_59_60_Impl : Migration(59, 60) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `dismissedItems` TEXT DEFAULT ''")
    }
}
