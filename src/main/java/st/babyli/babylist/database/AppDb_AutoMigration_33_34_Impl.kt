package st.babyli.babylist.database

import unnamed.b6b
import unnamed.gke
import unnamed.iwe

public class AppDb_AutoMigration_33_34_Impl : b6b {
    public constructor() : super(33, 34)

    override fun migrate(connection: gke) {
        // Nullable and defaulting to NULL, so existing rows get NULL without a rebuild.
        iwe.a("ALTER TABLE `local_data` ADD COLUMN `hasSeenArrivalDateRegistryDiscountExplainerFromFeed` INTEGER DEFAULT NULL", connection)
    }
}
