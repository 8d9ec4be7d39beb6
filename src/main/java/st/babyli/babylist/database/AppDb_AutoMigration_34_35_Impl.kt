/*
 * Adds a nullable hasSeenPushNotificationPromptOnFeed column to local_data for the 34 to 35 step,
 * giving existing rows NULL.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_34_35_Impl : Migration {
    public constructor() : super(34, 35)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenPushNotificationPromptOnFeed` INTEGER DEFAULT NULL")
    }
}
