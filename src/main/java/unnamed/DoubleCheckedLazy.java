/*
 * Holds a value provider that may not be resolved yet, marked by the shared EMPTY sentinel, and
 * lets callers wait for it. addListener reads the volatile delegate without a lock and calls a
 * resolved listener at once. Otherwise it checks again under the object's lock and either chains
 * the listener onto the pending list or calls it after leaving the lock. get() forwards to
 * whatever delegate is current.
 */
package unnamed;

public final class DoubleCheckedLazy<T> implements DeferredProvider<T>, LazyProvider<T> {
    public static final FirebaseSettingsListener factory = new FirebaseSettingsListener();
    public static final EmptySentinel EMPTY = new EmptySentinel();
    public LazyProvider.Listener<T> listeners;
    public volatile DeferredProvider<T> delegate;

    public DoubleCheckedLazy(FirebaseSettingsListener listener, DeferredProvider deferredProvider) {
        this.listeners = listener;
        this.delegate = deferredProvider;
    }

    @Override
    public final void addListener(LazyProvider.Listener<T> listener) {
        DeferredProvider<T> deferredProvider;
        DeferredProvider<T> deferredProvider2 = this.delegate;
        EmptySentinel emptySentinel = EMPTY;
        // A volatile read outside the lock is enough for the fast path, because once the delegate
        // differs from EMPTY it is handed straight to the listener.
        boolean z = deferredProvider2 != emptySentinel;
        if (z) {
            listener.onResolved(deferredProvider2);
            return;
        }
        synchronized (this) {
            deferredProvider = this.delegate;
            if (deferredProvider == emptySentinel) {
                // Not resolved yet: queue the listener until a value arrives.
                LazyProvider.Listener<T> listener2 = this.listeners;
                this.listeners = new ListenerNode(listener2, listener);
                // Nulling the local tells the code after the lock that the listener was queued, so
                // it is not called now.
                deferredProvider = null;
            }
        }
        // The listener runs outside the synchronized block, so its callback does not run while
        // this object is locked.
        if (deferredProvider != null) {
            listener.onResolved(deferredProvider);
        }
    }

    @Override
    public final T get() {
        return this.delegate.get();
    }
}
