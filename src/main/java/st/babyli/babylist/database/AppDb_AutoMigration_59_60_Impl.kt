package st.babyli.babylist.database

import unnamed.Migration
import unnamed.SQLiteConnection
import unnamed.executeStatement

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_59_60_Impl : Migration(59, 60) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing rows get the column default rather than NULL, as do later inserts that omit the
        // column.
        executeStatement("ALTER TABLE `local_data` ADD COLUMN `dismissedItems` TEXT DEFAULT ''", connection)
    }
}
