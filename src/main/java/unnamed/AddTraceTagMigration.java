/*
 * Room schema migration that adds a nullable text column trace_tag to the WorkSpec table, leaving
 * NULL in every existing row.
 */
package unnamed;

import androidx.room.migration.Migration;

public final class AddTraceTagMigration extends Migration {
    @Override
    public final void migrate(WritableDatabase database) {
        database.execute("ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL");
    }

    public AddTraceTagMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
