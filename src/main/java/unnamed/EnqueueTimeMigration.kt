package unnamed

import androidx.room.migration.Migration

/** Resets `last_enqueue_time` values of 0 to -1 after migrating.
 * */
class EnqueueTimeMigration : Migration {
    override fun onPostMigrate(db: SupportSqliteDatabase) {
        // The two literals join into `last_enqueue_time`. Only rows equal to 0 change; all others
        // keep their value.
        db.execSQL(
            "UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_" +
                    "enqueue_time` = 0"
        )
    }
}
