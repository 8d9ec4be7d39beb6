/*
 * Declares three state marker symbols and two SQL helpers: one prepares a statement, steps it once
 * and closes it, the other throws an SQLException that combines code and message.
 */
package unnamed

import android.database.SQLException

val stateRegistered = Symbol("STATE_REG")
val stateCompleted = Symbol("STATE_COMPLETED")
val stateCancelled = Symbol("STATE_CANCELLED")

fun executeStatement(sql: String, statement: StatementHandle) {
    statement.prepareStatement(sql).use { it.step() }
}

fun throwError(code: Int, message: String): Nothing {
    val errorMessage = "Error code: $code, message: $message"
    throw SQLException(errorMessage)
}
