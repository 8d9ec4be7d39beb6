/*
 * A Room migration that records a reschedule_needed flag, either through the database being
 * migrated or, for end versions below 10, in private shared preferences.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

public class RescheduleMigration(
  startVersion: Int,
  endVersion: Int,
  private val context: Context
) : Migration(startVersion, endVersion) {
  public override fun migrate(database: SupportSQLiteDatabase) {
    // For example, an end version of 10 takes the database branch, while 9 writes the preference.
    if (endVersion >= 10) {
      database.x0(arrayOf<Any>("reschedule_needed", 1))
    } else {
      val preferences =
        context.getSharedPreferences("androidx.work.util.preferences", Context.MODE_PRIVATE)

      // apply() saves asynchronously, so migrate returns without waiting for the write.
      preferences.edit().putBoolean("reschedule_needed", true).apply()
    }
  }
}
