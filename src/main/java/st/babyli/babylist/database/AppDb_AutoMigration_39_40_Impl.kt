/*
 * Adds two nullable flag columns to local_data for schema 39 to 40. Existing rows get NULL in
 * both, and no rows are copied.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

class AppDb_AutoMigration_39_40_Impl : Migration(39, 40) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenMessageCenterPeekAnimation` " +
                "INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasDismissedPushDisabledBanner` " +
                "INTEGER DEFAULT NULL")
    }
}
