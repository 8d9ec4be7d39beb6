/*
 * Adds a nullable hasSeenRegistryDiscountExplainerFromFeed column to local_data for the 29 to 30
 * step, leaving NULL in every existing row.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_29_30_Impl : Migration {
    public constructor() : super(29, 30)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenRegistryDiscountExplainerFromFeed` INTEGER DEFAULT NULL")
    }
}
