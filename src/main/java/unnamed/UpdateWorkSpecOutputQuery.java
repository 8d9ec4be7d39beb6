/*
 * Room update statement that sets a workspec row's output by id. Bind output first, then id.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class UpdateWorkSpecOutputQuery extends kaf {
    @Override
    public final String b() {
        return "UPDATE workspec SET output=? WHERE id=?";
    }

    public UpdateWorkSpecOutputQuery(RoomDatabase database) {
        super(database);
    }
}
