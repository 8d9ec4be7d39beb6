/*
 * Cursor-factory function that registers each query with a tracer before building the cursor: the
 * query is wrapped in a QueryProgram and passed to the NamedCallback, then a new SQLiteCursor is
 * returned over the driver, edit table and query.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

import kotlin.jvm.functions.Function4;

public final class SqlCursorFactory implements Function4 {
    public final NamedCallback tracer;

    public SqlCursorFactory(NamedCallback namedCallback) {
        this.tracer = namedCallback;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object databaseArg, Object driverArg, Object tableArg, Object queryArg) {
        SQLiteDatabase database = (SQLiteDatabase) databaseArg;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) driverArg;
        String editTable = (String) tableArg;
        SQLiteQuery query = (SQLiteQuery) queryArg;
        // requireNonNull throws NullPointerException for a null query before registration, so
        // neither a program nor a cursor is made.
        QueryProgram program = new QueryProgram(Objects.requireNonNull(query));
        this.tracer.register(program);
        return new SQLiteCursor(driver, editTable, query);
    }
}
