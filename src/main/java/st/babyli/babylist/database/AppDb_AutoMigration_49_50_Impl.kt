package st.babyli.babylist.database

import unnamed.Migration
import unnamed.SQLiteConnection
import unnamed.executeStatement

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_49_50_Impl : Migration(49, 50) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing registries get NULL for headerDetails, so the table needs no rebuild to add it.
        executeStatement("ALTER TABLE `registries` ADD COLUMN `headerDetails` TEXT DEFAULT NULL", connection)
    }
}
