/*
 * Loads from the delegate and logs any failure at debug level through Timber. The Result is
 * returned unchanged.
 */
package unnamed

import timber.log.Timber

class ResultFetcher(val delegate: DataSource) {
    suspend fun invoke(): Result<Any?> = delegate.load().onFailure {
        Timber.d(it)
    }
}
