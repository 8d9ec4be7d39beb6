package st.babyli.babylist.database

import androidx.sqlite.execSQL

import unnamed.b6b
import unnamed.gke

public class AppDb_AutoMigration_34_35_Impl : b6b {
    public constructor() : super(34, 35)

    override fun migrate(connection: gke) {
        // Existing rows get NULL, and because the column is nullable no rebuild is needed.
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenPushNotificationPromptOnFeed` INTEGER DEFAULT NULL")
    }
}
