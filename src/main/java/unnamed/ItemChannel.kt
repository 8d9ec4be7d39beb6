/*
 * Declares a receiving channel of E: closed state, cancellation, a non-suspending and a suspending
 * receive, and iteration.
 */
package unnamed

import java.util.concurrent.CancellationException

interface ItemChannel<E> {

    fun isClosed(): Boolean

    fun cancel(cause: CancellationException)

    fun offerItem(item: PendingReceive): Any?

    fun poll(): Any?

    fun iterator(): ItemIterator<E>

    suspend fun awaitReceive(): Any?
}
