/*
 * Invalidates a ContentCacheStore when observed content changes. Under store.lock it clears the
 * cached value and runs the store's onInvalidate hook. It then notifies every registered
 * CacheListener while holding the store's own monitor.
 */
package unnamed;

import android.database.ContentObserver;

import java.util.ArrayList;
import java.util.Iterator;

public final class RegistryChangeObserver extends ContentObserver {
    public final ContentCacheStore store;

    public RegistryChangeObserver(ContentCacheStore store) {
        super(null);
        this.store = store;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        ContentCacheStore store = this.store;
        synchronized (store.lock) {
            store.cache = null;
            store.onInvalidate.run();
        }
        // The two steps hold different locks, and listeners are called only after the cache is
        // cleared.
        synchronized (store) {
            Iterator it = ((ArrayList) store.listeners).iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onCacheInvalidated();
            }
        }
    }
}
