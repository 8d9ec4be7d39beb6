package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UriCache extends LinkedHashMap<Uri, byte[]> {
    public UriCache(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
        return size() > 4;
    }
}
