package st.babyli.babylist.database

import unnamed.b6b
import unnamed.gke
import unnamed.iwe

public class AppDb_AutoMigration_34_35_Impl : b6b {
    public constructor() : super(34, 35)

    override fun migrate(connection: gke) {
        // Existing rows get NULL, and because the column is nullable no rebuild is needed.
        iwe.a("ALTER TABLE `local_data` ADD COLUMN `hasSeenPushNotificationPromptOnFeed` INTEGER DEFAULT NULL", connection)
    }
}
