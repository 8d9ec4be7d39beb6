/*
 * Upgrades the schema from version 8 to 9 by adding a non-null integer `unsubscribeAll` column to
 * `users`. Existing rows get the column's declared default.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

public class AppDb_AutoMigration_8_9_Impl : Migration(8, 9) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `users` ADD COLUMN `unsubscribeAll` INTEGER NOT NULL DEFAULT false")
    }
}
