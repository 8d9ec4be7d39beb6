/*
 * Adds a nullable hasSeenArrivalDateRegistryDiscountExplainerFromFeed column to local_data for the
 * 33 to 34 step, so existing rows hold NULL.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_33_34_Impl : Migration {
    public constructor() : super(33, 34)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER DEFAULT NULL")
    }
}
