/*
 * Runs a prepared query and reports, as a Boolean, whether the first column of its first row is
 * non-zero; an empty result gives false.
 */
package unnamed;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class CursorExistsQuery implements Callable {

    public CursorExistsQuery(QueryDao database, PreparedQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = this.database.db.query(query, null);
        try {
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
            Boolean result = Boolean.valueOf(exists);
            return result;
        } finally {
            // Closing in finally frees the cursor even when getInt throws.
            cursor.close();
        }
    }

    /**
     * The prepared query is released only when this object is finalized, so call can run it
     * repeatedly until then.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    public final QueryDao database;

    public final PreparedQuery query;
}
