package st.babyli.babylist.database

import unnamed.Migration
import unnamed.StatementHandle
import unnamed.executeStatement

class AppDb_AutoMigration_42_43_Impl : Migration(42, 43) {
    override fun migrate(connection: StatementHandle) {
        // The NOT NULL column requires this default, and every existing row starts at 0.
        executeStatement(
            "ALTER TABLE `local_data` ADD COLUMN `hasDismissedShareTutorial` " +
                "INTEGER NOT NULL DEFAULT 0",
            connection,
        )
    }
}
