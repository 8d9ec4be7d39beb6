/*
 * Copies cached data for one key into the owner's store when run: first the owner's current value
 * if it is set, then the captured entries, then the captured items. Each step is skipped when its
 * source is null or empty.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class CacheWriteRunnable implements Runnable {
    public final String key;
    public final List items;
    public final Map entries;
    public final CacheOwner owner;

    public CacheWriteRunnable(CacheOwner cacheOwner, String s, Map entries, List items) {
        this.owner = cacheOwner;
        this.key = s;
        this.entries = entries;
        this.items = items;
    }

    @Override
    public final void run() {
        final CacheOwner owner = this.owner;
        final CacheStore store = owner.store;
        final AtomicMarkableReference<String> currentValue = owner.currentValue;
        final String key = this.key;
        // Only the reference is read, twice; the mark of the AtomicMarkableReference plays no part
        // here.
        if (currentValue.getReference() != null) {
            store.writeValue(key, currentValue.getReference());
        }
        final Map entries = this.entries;
        if (!entries.isEmpty()) {
            store.writeEntries(key, entries, false);
        }
        final List items = this.items;
        if (!items.isEmpty()) {
            store.writeItems(key, items);
        }
    }
}
