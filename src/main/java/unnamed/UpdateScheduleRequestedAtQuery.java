/*
 * SQL statement that sets a work spec's schedule-requested time by id. The first parameter is the
 * time and the second is the id.
 */
package unnamed;

public final class UpdateScheduleRequestedAtQuery extends SharedSqlStatement {
    @Override
    public final String getUpdateScheduleRequestedAtSql() {
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }

    public UpdateScheduleRequestedAtQuery(SqlDatabase database) {
        super(database);
    }
}
