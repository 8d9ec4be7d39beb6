/*
 * Runnable that snapshots a store's pending key-value map and hands it to the store's writer. It
 * clears the entry's queued-task reference first, then under the entry's lock copies the map only
 * if the mark is set and clears the mark; the write happens after the lock is released.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CacheFlushTask implements Runnable {
    public final KeyValueStore.PendingMap cacheEntry;

    public CacheFlushTask(KeyValueStore.PendingMap pendingMap) {
        this.cacheEntry = pendingMap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyValueStore.PendingMap entry = cacheEntry;
        Map map = null;
        entry.queuedTask.set(null);
        synchronized (entry) {
            if (entry.pendingMap.isMarked()) {
                KeyValueMap current = entry.pendingMap.getReference();
                synchronized (current) {
                    // The copy is taken while holding the map's own monitor, and the writer gets
                    // an unmodifiable view of it.
                    map = Collections.unmodifiableMap(new HashMap(current.entries));
                }
                entry.pendingMap.set(entry.pendingMap.getReference(), false);
            }
        }
        if (map != null) {
            KeyValueStore outer = entry.this$0;
            outer.writer.write(outer.sessionId, map, entry.isInternal);
        }
    }
}
