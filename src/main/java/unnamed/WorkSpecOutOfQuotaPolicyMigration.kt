/*
 * Room migration that adds a non-null integer out_of_quota_policy column to workspec. SQLite needs
 * a default when adding a NOT NULL column, so existing rows get 0.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkSpecOutOfQuotaPolicyMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        /**
         * Migration from version 11 to version 12.
         */
        @JvmField
        val MIGRATION_11_12 = WorkSpecOutOfQuotaPolicyMigration(11, 12)
    }
}
