/*
 * Adds a nullable attributeData text column to registries; every existing registry row starts with
 * NULL there.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

class AppDb_AutoMigration_40_41_Impl : Migration(40, 41) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `attributeData` " +
                "TEXT DEFAULT NULL")
    }
}
