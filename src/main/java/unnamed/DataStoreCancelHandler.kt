/*
 * Fails update's ack with the given error, or with a CancellationException carrying a fixed
 * message when error is null.
 */
package unnamed

import java.util.concurrent.CancellationException

object DataStoreCancelHandler : Function2<DataStoreScope.Update, Throwable?, Unit> {
    override fun invoke(
        update: DataStoreScope.Update,
        error: Throwable?
    ) {
        val caller = update.ack
        caller.failWith(error ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
    }
}
