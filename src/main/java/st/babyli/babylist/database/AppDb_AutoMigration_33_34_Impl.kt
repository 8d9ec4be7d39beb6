package st.babyli.babylist.database

import androidx.sqlite.execSQL

import unnamed.b6b
import unnamed.gke

public class AppDb_AutoMigration_33_34_Impl : b6b {
    public constructor() : super(33, 34)

    override fun migrate(connection: gke) {
        // Nullable and defaulting to NULL, so existing rows get NULL without a rebuild.
        connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER DEFAULT NULL")
    }
}
