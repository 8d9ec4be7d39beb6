/*
 * Room statement that adds one to period_count in the workspec row whose id is bound to its single
 * ? placeholder.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class IncrementPeriodCountQuery extends kaf {
    public IncrementPeriodCountQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
    }
}
