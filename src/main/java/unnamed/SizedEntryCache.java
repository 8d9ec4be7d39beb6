/*
 * Size-bounded cache of Resource entries. Each entry weighs its Resource's a() value, or 1 when
 * the value is null. Evicted resources are handed to the listener's recycler, but only when a
 * listener has been set.
 */
package unnamed;

public final class SizedEntryCache
        extends BoundedCache {
    public ResourceListener cache;

    @Override
    public final int getSize(Object paramObject) {
        Resource localResource = (Resource) paramObject;
        if (localResource == null) {
            return 1;
        }
        return localResource.a();
    }

    @Override
    public final void onItemEvicted(Object paramObject1, Object paramObject2) {
        CacheKey localKey = (CacheKey) paramObject1;
        Resource localResource = (Resource) paramObject2;
        // Nothing is recycled when the listener is unset or the evicted value is null; the key
        // plays no part.
        if ((this.cache != null) && (localResource != null)) {
            this.cache.recycler.recycle(localResource, true);
        }
    }

    /**
     * The long is the size bound passed on to BoundedCache.
     */
    public SizedEntryCache(long l) {
        super(l);
    }
}
