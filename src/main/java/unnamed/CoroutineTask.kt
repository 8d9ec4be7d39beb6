/*
 * Runnable that runs a transaction block to completion on the thread that executes it, then passes
 * the block's value or any thrown error to the completer continuation. The caller's context goes
 * in without its interceptor, and the block runs in a context built from the interceptor found
 * inside runBlockingWithContext plus the transaction elements.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class CoroutineTask<R>(
        val context: CoroutineContext,
        val completer: CancellableContinuation<R>,
        val database: TransactionDatabase,
        val block: TransactionBlock<R>
    ): Runnable {
        override fun run() {
            try {
                CoroutineBuilders.runBlockingWithContext(context.minusKey(ContinuationInterceptor)) {
                    // Throws NullPointerException if no interceptor is present; the catch below
                    // hands that error to the completer.
                    val currentContext: ContinuationInterceptor = coroutineContext[ContinuationInterceptor]!!
                    val transactionElement: TransactionElement = TransactionElement(currentContext)
                    val transactionId: ThreadLocal<Int> = database.suspendingTransactionId
                    // Ties database.suspendingTransactionId to the identity hash of this run's
                    // TransactionElement.
                    val threadContextElement: ThreadLocalElement<Int> =
                        ThreadLocalElement(
                            System.identityHashCode(transactionElement),
                            transactionId
                        )
                    val transactionContext: CoroutineContext =
                        currentContext.plus(transactionElement).plus(threadContextElement)

                    completer.resumeWith(Result.success(
                        CoroutineBuilders.withContext(
                            transactionContext,
                            block
                        )
                    ))
                }
            } catch (e: Throwable) {
                completer.afterFailedComputation(e)
            }
        }
    }
