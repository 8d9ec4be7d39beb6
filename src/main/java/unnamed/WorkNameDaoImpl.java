/*
 * Reads and writes rows of the workname table through a Room database. addListener inserts one
 * TextPair through the insertion adapter inside a transaction. findByName returns the name column
 * of every row whose work_spec_id equals the given string.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import androidx.room.RoomDatabase;

public final class WorkNameDaoImpl implements ListenerRegistry3 {
    /**
     * Both methods cast this field to WorkDatabase_Impl, so they need the constructor that takes
     * one.
     */
    public final Object database;
    public final Object insertAdapter;

    public WorkNameDaoImpl(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
        this.insertAdapter = new WorkNameInsertionAdapter(workDatabase_Impl);
    }

    @Override
    public void addListener(TextPair textPair) {
        RoomDatabase db = (WorkDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block ends the transaction without it being marked successful.
        db.beginTransaction();
        try {
            ((WorkNameInsertionAdapter) this.insertAdapter).e(textPair);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public ArrayList findByName(String str) {
        // The query has one bound parameter, which is filled at index 1 with the given string.
        RoomSQLiteQuery query = RoomSQLiteQuery.j(1, "SELECT name FROM workname WHERE work_spec_id=?");
        query.k0(1, str);
        RoomDatabase db = (WorkDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        try {
            // The list is sized to the row count. No matching rows give an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and query.n is called even when reading throws.
            cursor.close();
            query.n();
        }
    }

    /**
     * Stores the owner and adapter as they are passed, with no casts at construction.
     */
    public WorkNameDaoImpl(DaoOwner daoOwner, DaoAdapter daoAdapter) {
        this.database = daoOwner;
        this.insertAdapter = daoAdapter;
    }
}
