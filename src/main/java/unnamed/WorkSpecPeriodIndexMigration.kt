package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds an index on the `period_start_time` column of the `workspec` table.
 */
internal class WorkSpecPeriodIndexMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

  override fun migrate(database: SupportSQLiteDatabase) {
    // IF NOT EXISTS lets this run again without failing when the index already exists.
    database.execSQL("""
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """)
  }

  companion object {
    /**
     * Moves the schema from version 7 to 8.
     */
    val MIGRATION_7_8 = WorkSpecPeriodIndexMigration(7, 8)
  }
}
