/*
 * Process-wide cache of compositions keyed by string, sized 20; get returns null for a null key
 * without querying the cache.
 */
package unnamed;

public final class StringKeyedCache {
    public static final StringKeyedCache instance = new StringKeyedCache();
    public final SizedLruCache<String, LottieCompositionData> cache = new SizedLruCache<>(20);

    public StringKeyedCache() {
    }

    public final LottieCompositionData get(String str) {
        if (str == null) {
            return null;
        }
        return this.cache.get(str);
    }
}
