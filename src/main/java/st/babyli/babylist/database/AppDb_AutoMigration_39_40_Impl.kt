package st.babyli.babylist.database

import unnamed.BlendAndConcatUtils
import unnamed.Migration
import unnamed.StatementHandle

class AppDb_AutoMigration_39_40_Impl : Migration(39, 40) {
    override fun migrate(connection: StatementHandle) {
        // Both columns are nullable and have no real default, so every existing row reads NULL in
        // them.
        BlendAndConcatUtils.execSqlPair(
            connection,
            connection,
            "ALTER TABLE `local_data` ADD COLUMN `hasSeenMessageCenterPeekAnimation` " +
                "INTEGER DEFAULT NULL",
            connection,
            "ALTER TABLE `local_data` ADD COLUMN `hasDismissedPushDisabledBanner` " +
                "INTEGER DEFAULT NULL",
        )
    }
}
