/*
 * Prepared SQL statement that deletes every WorkProgress row whose work_spec_id equals its single
 * bound argument.
 */
package unnamed;

import retrofit2.http.DELETE;
import androidx.sqlite.SQLiteStatement;

public final class DeleteWorkProgressQuery extends SQLiteStatement {
    public DeleteWorkProgressQuery(SqlDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }
}
