package unnamed

/**
 * Hands each operation a scope over the database opened from the wrapped helper.
 */
class TransactionalDatabase(
    val delegate: DatabaseHolder
) : Transactor {
    override suspend fun <R> withTransaction(
        readOnly: Boolean,
        operation: suspend (ConnectionScope) -> R,
    ): R {
        val connection = delegate.helper
        connection.databaseName
        // Every call builds a new scope over the database returned by the helper's openDatabase.
        val scope = TransactionScope(StatementPreparer(connection.openDatabase()))
        return operation(scope)
    }

    override fun close() {
        delegate.helper.close()
    }
}
