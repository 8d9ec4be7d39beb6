package st.babyli.babylist.database

import unnamed.SchemaMigration
import unnamed.StatementHandle
import unnamed.executeStatement

public class FeatureFlagsDb_AutoMigration_1_2_Impl : SchemaMigration(1, 2) {
    override fun migrate(connection: StatementHandle) {
        // Nullable with a NULL default, so existing rows need no value and read back a null
        // registryId.
        executeStatement(
            "ALTER TABLE `feature_flags` ADD COLUMN `registryId` INTEGER DEFAULT NULL",
            connection,
        )
    }
}
