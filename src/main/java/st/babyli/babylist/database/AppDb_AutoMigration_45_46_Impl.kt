package st.babyli.babylist.database

import unnamed.Migration
import unnamed.StatementHandle
import unnamed.executeStatement

class AppDb_AutoMigration_45_46_Impl : Migration(45, 46) {
    override fun migrate(connection: StatementHandle) {
        // This column is appended at the table's end, and every existing registry starts with NULL
        // here.
        executeStatement(
            "ALTER TABLE `registries` ADD COLUMN `giftGiverUrl` " +
                "TEXT DEFAULT NULL",
            connection,
        )
    }
}
