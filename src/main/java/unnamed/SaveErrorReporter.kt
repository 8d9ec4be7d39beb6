package unnamed

import timber.log.Timber

// Handles a failed registry save and logs it.
class SaveErrorReporter(
    private val error: Exception,
    private val fragment: TransferLinkFragment
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // requireActivity throws if the fragment is detached, so this runs on the main thread.
        ApiErrorUtils.handleError(error)
        fragment.requireActivity().y()
        Timber.d("Error saving registry")
        Timber.e(error)
    }
}
