package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.migration.Migration

/**
 * Adds makeRegistryPublicBannerSeenCount to local_data as a nullable integer, so existing rows
 * hold NULL, not 0, until written.
 */
class AppDb_AutoMigration_48_49_Impl : Migration(48, 49) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `makeRegistryPublicBannerSeenCount` " +
                "INTEGER DEFAULT NULL")
    }
}
