/*
 * Defines a subscriber tied to a ConnectionManager that starts with pendingResult set to TRUE.
 * unregister clears the pending result under the subscriber's own lock, then removes the
 * subscriber from the manager's listener list under that list's lock.
 */
package unnamed;

public abstract class ResultSubscriber {

    public final void unregister() {
        synchronized (this) {
            this.pendingResult = null;
        }
        // The two locks are taken one after the other, never nested.
        synchronized (this.manager.listeners) {
            this.manager.listeners.remove(this);
        }
    }

    public abstract void onResult(Object value);

    public boolean cancelled;
    public final ConnectionManager manager;
    public Boolean pendingResult;

    public ResultSubscriber(ConnectionManager manager) {
        Boolean initialValue = Boolean.TRUE;
        this.manager = manager;
        this.pendingResult = initialValue;
        this.cancelled = false;
    }
}
