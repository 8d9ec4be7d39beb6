/*
 * Cancels a wrapped continuation when its job is cancelled. A reusable continuation can first hand
 * the cancellation to its dispatched delegate to postpone it.
 */
package unnamed

class CancelFutureOnCancel2(
    private val future: ResumableContinuation<*>
) : SuspendCancelHandler2() {
    override fun onCancelling(): Boolean = true

    override fun invoke(cause: Throwable?) {
        val child = future
        val cancellationCause = child.cancellationCauseFor(job)
        // A reusable continuation may postpone the cancellation to its dispatched delegate
        val postponed =
            if (!child.isReusable()) {
                false
            } else {
                (child.delegate as DispatchedTaskContinuation).postponeCancellation(cancellationCause)
            }
        // The continuation is cancelled directly only if nothing was postponed, and only a
        // non-reusable one is then detached.
        if (!postponed) {
            child.cancel(cancellationCause)
            if (!child.isReusable()) {
                child.detachChild()
            }
        }
    }
}
