/*
 * Upgrades the schema from version 61 to 62 by creating the `device_contacts` table keyed by its
 * text `id`. The statement is skipped if the table already exists.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

public class AppDb_AutoMigration_61_62_Impl : Migration(61, 62) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device_contacts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `phones` TEXT NOT NULL, `emails` TEXT NOT NULL, `previouslyImported` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
