/*
 * Reads one named flag value, with a default and an optional FlagSource. get returns a non-null
 * argument unchanged. On the main thread it serves the cached value. On any other thread it first
 * refreshes the cached value of every flag in FlagRegistry.allFlags from their sources under the
 * shared refreshLock, and then reads its own source directly. A failing source leaves null in the
 * cache or gives the default.
 */
package unnamed;

import java.util.List;

public final class FlagCache {
    /**
     * This lock is static, so a single lock guards cache reads and writes across all instances.
     */
    public static final Object refreshLock = new Object();
    public final Object lock = new Object();
    public final String name;
    public final Object defaultValue;
    /**
     * Written only under refreshLock during a refresh. Null means there is no value, and get turns
     * that into the default.
     */
    public volatile Object cachedValue = null;
    public final FlagSource fallback;

    public FlagCache(String name, Object defaultValue, FlagSource fallback) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallback = fallback;
    }

    public final Object get(Object o) {
        synchronized (this.lock) {
        }
        if (o != null) {
            return o;
        }
        // With no sharedLock set, no source is consulted and the default is returned.
        if (CashFundRowKt.sharedLock == null) {
            return this.defaultValue;
        }
        synchronized (refreshLock) {
            // On the main thread get never reads a source. It returns the last cached value, or
            // the default if none exists.
            if (ThreadUtils.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // A SecurityException from any source escapes the inner catch and ends the loop. Flags
        // after the failing one keep their old cache.
        try {
            for (FlagCache flagCache : (List<FlagCache>) FlagRegistry.allFlags) {
                // This check runs once for each flag, inside the refresh loop.
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object object = null;
                // An IllegalStateException from a source leaves object null, so that flag's cache
                // is overwritten with null. A flag with no source is also cached as null.
                try {
                    FlagSource source = flagCache.fallback;
                    if (source != null) {
                        object = source.read();
                    }
                } catch (IllegalStateException illegalStateException) {
                }
                synchronized (refreshLock) {
                    flagCache.cachedValue = object;
                }
            }
        } catch (SecurityException securityException) {
        }
        // The value returned comes from a fresh read, not from the cache just filled. With no
        // source, or a source that throws either exception, the default is returned.
        FlagSource fallback = this.fallback;
        if (fallback != null) {
            try {
                return fallback.read();
            } catch (SecurityException | IllegalStateException exception) {
            }
        }
        return this.defaultValue;
    }
}
