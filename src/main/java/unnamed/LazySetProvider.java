/*
 * On the first get(), resolves every wrapped provider into a set backed by a ConcurrentHashMap,
 * clears the provider set and caches the result. Later calls skip the work and return a read-only
 * view of that cache.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lazy {@code Set<DeferredProvider<T>>} to {@code Set<T>} mapper.
 */
public final class LazySetProvider<T> implements DeferredProvider {

    public volatile Set<DeferredProvider<T>> providers;
    public volatile Set<T> cache;
    
    @Override
    public final Object get() {
        // Double-checked locking: the volatile cache lets later callers avoid the lock, and the
        // check inside the lock stops two threads from both building the set.
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (DeferredProvider<T> provider : providers) {
                            set.add(provider.get());
                        }
                        // The provider set is dropped once the result is published; the cache
                        // check above keeps the loop from running again.
                        providers = null;
                        cache = set;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(cache);
    }

    public LazySetProvider() {
        throw null;
    }

    /**
     * Leaves both fields null, so providers must be assigned before the first get().
     */
    public LazySetProvider(int ignored) {
    }
}
