/*
 * Migrates transport_contexts by adding an extras column and replacing its unique index with one
 * that includes the new column.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import androidx.room.migration.Migration;

public final class TransportContextsMigration implements DatabaseSchema.Migration {
    @Override
    public final void migrate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new index is created before the old one is dropped; existing rows get NULL extras,
        // which SQLite treats as distinct in a unique index.
        sQLiteDatabase.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        sQLiteDatabase.execSQL("DROP INDEX contexts_backend_priority");
    }
}
