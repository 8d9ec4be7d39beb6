/*
 * Runs a block as a nested transaction. It reads the Disposable from the coroutine context,
 * registers a new owner on the root lock, and holds the root mutex while the block runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedTransactionLambda(
    private val `$this_performTransaction`: UserInputSource,
    private val `$rootTransactionLock`: TransactionLock,
    private val `$block`: suspend () -> Any?,
) {
    suspend operator fun invoke(continuationConfig: CoroutineScope): Any? {
        val disposable =
            continuationConfig.coroutineContext.get(Disposable.Key) as Disposable
        val nestedTransactionLock = TransactionLock.Owner(`$this_performTransaction`, disposable)
        `$rootTransactionLock`.register(nestedTransactionLock)
        `$rootTransactionLock`.mutex.lock()

        return try {
            `$block`()
        } finally {
            // current is reset only if it still holds this owner, and the mutex is released even
            // when the block throws.
            `$rootTransactionLock`.current.compareAndSet(nestedTransactionLock, null)
            `$rootTransactionLock`.mutex.unlock(null)
        }
    }
}
