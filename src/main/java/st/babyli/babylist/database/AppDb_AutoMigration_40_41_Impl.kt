package st.babyli.babylist.database

import unnamed.Migration
import unnamed.StatementHandle
import unnamed.executeStatement

class AppDb_AutoMigration_40_41_Impl : Migration(40, 41) {
    override fun migrate(connection: StatementHandle) {
        // ADD COLUMN appends at the table's end, and existing registries get NULL.
        executeStatement(
            "ALTER TABLE `registries` ADD COLUMN `attributeData` " +
                "TEXT DEFAULT NULL",
            connection,
        )
    }
}
