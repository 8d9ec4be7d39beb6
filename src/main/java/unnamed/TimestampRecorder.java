/*
 * Callable that, while holding the dg5 store's lock, passes the current wall-clock time in
 * milliseconds and store.c.get().a() to h on the rg8 taken from store.a, then returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TimestampRecorder implements Callable {
    public final dg5 store;

    public TimestampRecorder(dg5 store) {
        this.store = store;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        dg5 store = this.store;
        // Locking the store itself keeps this call from running in the middle of other code
        // synchronized on the same dg5.
        synchronized (store) {
            ((rg8) store.a.get()).h(System.currentTimeMillis(), store.c.get().a());
            return null;
        }
    }
}
