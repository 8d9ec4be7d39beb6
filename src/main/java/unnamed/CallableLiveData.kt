/*
 * Room's h is built from the database, the vc9 container and the table names, and each m() call
 * runs the callable again.
 */
package unnamed

import androidx.room.h
import java.util.concurrent.Callable
import androidx.room.RoomDatabase

class CallableLiveData<T>(database: RoomDatabase, container: vc9, tableNames: Array<String>, val callable: Callable<T>) : h<T>(
    database,
    container,
    tableNames
) {
    override fun m(): T = callable.call()
}
