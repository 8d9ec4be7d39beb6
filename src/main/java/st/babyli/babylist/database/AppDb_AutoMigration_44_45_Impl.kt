/*
 * Adds a nullable theme text column to registries. The lower-case null is the same SQL keyword, so
 * existing rows read NULL.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

class AppDb_AutoMigration_44_45_Impl : Migration(44, 45) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `theme` " +
                "TEXT DEFAULT null")
    }
}
