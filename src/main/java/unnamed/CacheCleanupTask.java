/*
 * Runnable that calls cleanup on every entry in an EntryCache's map, and does nothing when that
 * map is null.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;

public final class CacheCleanupTask implements Runnable {
    public final EntryCache cache;

    public CacheCleanupTask(EntryCache entryCache) {
        this.cache = entryCache;
    }

    @Override
    public final void run() {
        AbstractMap entries = this.cache.entries;
        if (entries != null) {
            for (CacheEntry entry : (Collection<CacheEntry>) entries.values()) {
                entry.cleanup();
            }
        }
    }
}
