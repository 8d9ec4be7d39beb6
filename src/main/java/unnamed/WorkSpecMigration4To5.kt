package unnamed

import androidx.room.migration.Migration

/**
 * Migration to version 5 that adds the content trigger delay columns to `workspec`.
 */
class WorkSpecMigration4To5(startVersion: Int, endVersion: Int) : DatabaseMigration(startVersion, endVersion) {
    /**
     * Adds the content trigger delay columns.
     *
     * @param db [SupportSQLiteDatabase] to migrate.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // A NOT NULL column added to an existing table needs a default; every existing row gets
        // -1.
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER " +
                "NOT NULL DEFAULT -1"
        )
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER " +
                "NOT NULL DEFAULT -1"
        )
    }

    companion object {
        /**
         * Shared instance covering the step from version 4 to 5.
         */
        val MIGRATION_4_5: WorkSpecMigration4To5 = WorkSpecMigration4To5(4, 5)
    }
}
