package st.babyli.babylist.database

import unnamed.Migration
import unnamed.StatementHandle
import unnamed.executeStatement

class AppDb_AutoMigration_48_49_Impl : Migration(48, 49) {
    override fun migrate(connection: StatementHandle) {
        // This column is nullable with no default, so existing rows read NULL here rather than 0.
        executeStatement(
            "ALTER TABLE `local_data` ADD COLUMN `makeRegistryPublicBannerSeenCount` " +
                "INTEGER DEFAULT NULL",
            connection,
        )
    }
}
