/*
 * Deferred dispatch: when run, it asks the owner for its current host and hands the captured
 * listener to that host.
 */
package unnamed;

import java.util.Objects;

public final class ListenerDispatchRunnable implements Runnable {
    public final ListenerOwner owner;
    public final ListenerHub.Listener listener;

    public ListenerDispatchRunnable(ListenerOwner owner, ListenerHub.Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The host is looked up at run time rather than at construction, and a null host or
        // listener fails with NullPointerException before dispatch.
        ListenerHub.Host host = this.owner.getHost();
        Objects.requireNonNull(host);
        ListenerHub.Listener listener = this.listener;
        Objects.requireNonNull(listener);
        host.dispatch(listener);
    }
}
