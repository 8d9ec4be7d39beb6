package st.babyli.babylist.database

import unnamed.SchemaMigration
import unnamed.StatementHandle
import unnamed.executeStatement

public class AppDb_AutoMigration_8_9_Impl : SchemaMigration(8, 9) {
    override fun migrate(connection: StatementHandle) {
        // SQLite needs the default to add a NOT NULL column, and it gives existing users rows the
        // value false.
        executeStatement(
            "ALTER TABLE `users` ADD COLUMN `unsubscribeAll` INTEGER NOT NULL DEFAULT false",
            connection,
        )
    }
}
