/*
 * Runs one category load. On success it applies the fetched category with force set; on failure it
 * logs the error and tells the presenter the load failed. In either case it then asks the listener
 * to show its alert on the UI thread.
 */
package unnamed

import timber.log.Timber

class CategoryLoadContinuation(
    private val fetcher: CategoryFetcher,
    private val presenter: CategoryLoader,
    private val location: EventLocation
) {
    suspend operator fun invoke() {
        val result = fetcher.fetchCategorySafely()
        if (result.isSuccess) {
            presenter.applyCategory(
                value = result.getOrThrow(),
                location = location,
                force = true
            )
        }

        result.exceptionOrNull()?.let { error ->
            Timber.e(error)
            presenter.handleLoadFailure(location)
        }

        // Reached after both the success and failure paths.
        presenter.listener.showAlertOnUiThread()
    }

}
