/*
 * Upgrades the feature-flag schema from version 1 to 2 by adding a nullable integer `registryId`
 * column. Existing rows are left NULL.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

public class FeatureFlagsDb_AutoMigration_1_2_Impl : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `feature_flags` ADD COLUMN `registryId` INTEGER DEFAULT NULL")
    }
}
