/*
 * Room migration that replaces NULL values in two workspec columns with fixed ones:
 * required_network_type becomes 0 and content_uri_triggers becomes the x'' literal.
 * MIGRATION_12_13 is the instance for versions 12 to 13.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkSpecMigration12To13(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "UPDATE workspec SET required_network_type = 0 " + "WHERE required_network_type IS NULL "
        )
        db.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }

    companion object {
        @JvmField
        val MIGRATION_12_13 = WorkSpecMigration12To13(12, 13)
    }
}
