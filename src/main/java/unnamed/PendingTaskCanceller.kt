/*
 * When run, cancels the navigation callback if a navigation dispatcher exists, otherwise removes
 * the back callback if a back dispatcher exists, and otherwise throws IllegalStateException.
 */
package unnamed

class PendingTaskCanceller(
    private val state: BackDispatcherHolder,
    private val handle: DestinationArgs
) : DisposableAction {
    override fun run() {
        val navigationDispatcher = state.navigationDispatcher
        if (navigationDispatcher != null) {
            handle.navigationCallback.cancel()
        } else if (state.backDispatcher != null) {
            handle.backCallback.remove()
        } else {
            throw IllegalStateException("Unreachable")
        }
    }
}
