/*
 * Room migration adding a non-null integer run_in_foreground column to workspec, with existing
 * rows given 0; MIGRATION_8_9 is the 8-to-9 instance.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` " +
                "INTEGER NOT NULL DEFAULT 0"
        )
    }

    companion object {
        val MIGRATION_8_9: Migration8To9 = Migration8To9(8, 9)
    }
}
