package unnamed

/**
 * Being AutoCloseable, it can be scoped with use { } so close runs even on exceptions.
 */
interface StatementHandle : AutoCloseable {
    // Prepares a SQL statement
    fun prepareStatement(sql: String): Statement
}
