/*
 * Supplies the SQL that deletes one workspec row by id, whose single ? placeholder takes the id
 * value.
 */
package unnamed;

import retrofit2.http.DELETE;

public final class DeleteWorkSpecQuery extends SharedSqlStatement {
    public DeleteWorkSpecQuery(SqlDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM workspec WHERE id=?";
    }
}
