package st.babyli.babylist.database

import unnamed.Migration
import unnamed.StatementHandle
import unnamed.executeStatement

class AppDb_AutoMigration_44_45_Impl : Migration(44, 45) {
    override fun migrate(connection: StatementHandle) {
        // Lowercase null is the same SQL NULL, so existing registries get no theme.
        executeStatement(
            "ALTER TABLE `registries` ADD COLUMN `theme` " +
                "TEXT DEFAULT null",
            connection,
        )
    }
}
