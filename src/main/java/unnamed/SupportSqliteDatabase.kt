/*
 * Declares a database connection contract covering transactions, statement compilation, plain and
 * cancellable queries, and updates. closeSafely is the only member declared here with a body, and
 * it just delegates to closeConnection.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SupportSqliteDatabase : Closeable {

    fun beginTransaction()

    fun closeSafely() {
        closeConnection()
    }

    fun closeConnection()

    fun compileStatement(sql: String): ScheduledTask

    fun endTransaction()

    fun execSQL(sql: String)

    fun execSQL(bindArgs: Array<Any>)

    fun inTransaction(): Boolean

    fun isOpen(): Boolean

    fun isWriteAheadLogging(): Boolean

    fun query(query: NamedCallback): Cursor

    fun query(query: NamedCallback, cancellationSignal: CancellationSignal): Cursor

    fun rawQuery(query: String): Cursor

    fun setTransactionSuccessful()

    fun update(values: ContentValues, bindArgs: Array<Any>): Int
}
