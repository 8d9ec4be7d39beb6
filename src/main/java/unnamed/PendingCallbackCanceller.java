/*
 * Cancels a pending task by removing it from the holder's Handler queue; per
 * Handler.removeCallbacks, nothing happens if the task already ran or was never posted.
 */
package unnamed;

public final class PendingCallbackCanceller implements CancelableAction {

    public final HandlerHolder host;

    public final TimeoutCoroutine pendingTask;

    public PendingCallbackCanceller(HandlerHolder pendingArgs, TimeoutCoroutine task) {
        this.host = pendingArgs;
        this.pendingTask = task;
    }

    @Override
    public void cancel() {
        host.handler.removeCallbacks(this.pendingTask);
    }
}
