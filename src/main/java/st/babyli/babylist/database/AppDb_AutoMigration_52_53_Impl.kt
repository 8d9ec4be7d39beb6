package st.babyli.babylist.database

import unnamed.Migration
import unnamed.SQLiteConnection
import unnamed.executeStatement

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_52_53_Impl : Migration(52, 53) {
    override fun migrate(connection: SQLiteConnection) {
        executeStatement("ALTER TABLE `registries` ADD COLUMN `isPaused` INTEGER NOT NULL DEFAULT false", connection)
    }
}
