/*
 * Sets the shared KeyedStore's closed flag to true on every change the observer is notified of; it
 * has no Handler.
 */
package unnamed;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {
    public final KeyedStore store;

    public ContentChangeObserver(KeyedStore keyedStore) {
        super(null);
        this.store = keyedStore;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        this.store.closed.set(true);
    }
}
