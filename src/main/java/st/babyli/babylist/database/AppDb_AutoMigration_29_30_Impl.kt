package st.babyli.babylist.database

import androidx.sqlite.execSQL

import unnamed.b6b
import unnamed.gke

public class AppDb_AutoMigration_29_30_Impl : b6b {
    public constructor() : super(29, 30)

    override fun migrate(connection: gke) {
        // Nullable with a NULL default, so existing rows need no rebuild.
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenRegistryDiscountExplainerFromFeed` INTEGER DEFAULT NULL")
    }
}
