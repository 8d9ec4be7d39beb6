package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SimpleSQLiteOpenHelper extends SQLiteOpenHelper {
    // An empty name opens an in-memory database.
    public SimpleSQLiteOpenHelper(Context context, String name) {
        // Version is fixed at 1; a null name throws NullPointerException.
        super(context, true == name.equals("") ? null : name, null, 1);
    }
}
