package st.babyli.babylist.database

import unnamed.Migration
import unnamed.StatementHandle
import unnamed.executeStatement

class AppDb_AutoMigration_41_42_Impl : Migration(41, 42) {
    override fun migrate(connection: StatementHandle) {
        // SQLite rejects adding a NOT NULL column without a non-null default. Existing rows get
        // true.
        executeStatement(
            "ALTER TABLE `registries` ADD COLUMN `isActive` INTEGER " +
                "NOT NULL DEFAULT true",
            connection,
        )
    }
}
