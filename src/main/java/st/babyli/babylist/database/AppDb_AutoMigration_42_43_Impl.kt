/*
 * Adds hasDismissedShareTutorial to local_data. NOT NULL requires the DEFAULT 0, and every
 * existing row receives that 0.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

class AppDb_AutoMigration_42_43_Impl : Migration(42, 43) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasDismissedShareTutorial` " +
                "INTEGER NOT NULL DEFAULT 0")
    }
}
