/*
 * Update statement that sets stop_reason on the workspec row with a given id. The reason binds
 * first, then the id.
 */
package unnamed;

public final class StopReasonUpdateQuery extends SqlStatementTemplate {
    public StopReasonUpdateQuery(DatabaseHandle database) {
        super(database);
    }

    @Override // unnamed.SqlStatementTemplate
    public final String createQuery() {
        return "UPDATE workspec SET stop_reason=? WHERE id=?";
    }
}
