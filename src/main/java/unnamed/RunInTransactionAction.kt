/*
 * When invoked, runs a TransactionRunnable against the holder's database inside a single database
 * transaction.
 */
package unnamed

class RunInTransactionAction(private val coreRegistryHolder: RegistryDatabaseHolder) : () -> Unit {
    override fun invoke() {
        val coreRegistryHolder = coreRegistryHolder
        val database = coreRegistryHolder.database
        // The runnable gets both the database and the holder, so its work can reach either while
        // the transaction is open.
        database.runInTransaction(TransactionRunnable(0, database, coreRegistryHolder))
    }
}
