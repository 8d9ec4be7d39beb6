/*
 * A cancellation handler that calls the wrapped action's cancel whatever the cause, and reports
 * itself as not terminal.
 */
package unnamed

class CancelHandler(val handler: CancelableAction) : SuspendCancelHandler() {

    override val isTerminal: Boolean
        get() = false

    override fun onCancel(cause: Throwable?) {
        handler.cancel()
    }
}
