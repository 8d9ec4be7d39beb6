/*
 * Forwards each status event to the held task by calling trigger, without reading anything from
 * the event itself.
 */
package unnamed;

public final class CallbackForwarder implements StatusListener {
    public final PendingTask invoker;

    public CallbackForwarder(PendingTask pendingTask) {
        this.invoker = pendingTask;
    }

    @Override
    public final void onEvent(StatusEvent statusEvent) {
        this.invoker.trigger();
    }
}
