/*
 * Abstract base for a read-only Map whose mutators throw UnsupportedOperationException and whose
 * queries are built from get(key) and a lazily cached entry-set view. Several methods cast this to
 * CompactImmutableMap, so they throw ClassCastException on any other subclass. Equality and
 * hashing both go through entrySet, so any Map with the same entries compares equal whatever its
 * class.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public abstract class ImmutableMap3 implements Map, Serializable {
    public static final Map.Entry[] EMPTY_ENTRIES = new Map.Entry[0];

    /**
     * Transient, so the view is not serialized and is rebuilt on the first entrySet call after
     * deserialization.
     */
    public transient ImmutableSetView entrySetCache;

    @Override // java.util.Map
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        // A key counts as present only when get returns non-null, so this map cannot tell a
        // missing key from one mapped to null.
        return get(key) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        return ((CompactImmutableMap) this).valueView.contains(value);
    }

    @Override // java.util.Map
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        Map map = (Map) other;
        // Comparing entry sets follows the Map contract, so a HashMap with the same pairs is equal
        // to this map.
        return entrySet().equals(map.entrySet());
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object found = get(key);
        // The default is returned only when get yields null, following the same rule as
        // containsKey.
        return found != null ? found : defaultValue;
    }

    @Override // java.util.Map
    public final int hashCode() {
        // Hashing the entry set keeps hashCode consistent with equals, which also compares entry
        // sets.
        return PackedSizeUtils.setHashCode(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return ((CompactImmutableMap) this).size() == 0;
    }

    @Override // java.util.Map
    @Deprecated
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final String toString() {
        CompactImmutableMap compactMap = (CompactImmutableMap) this;
        int size = compactMap.size();
        // A negative size is reported through Checks.illegalArgument before any buffer is
        // allocated.
        if (size < 0) {
            Checks.illegalArgument(TextUtil.concat(size, "size cannot be negative but was: "));
            return null;
        }
        // The capacity assumes about 8 chars per entry. For example, 3 entries reserve 24 chars.
        // The long multiply avoids int overflow, and the result is capped at 1073741824.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        // The flag puts ", " only between entries, which produces output such as {a=1, b=2}.
        boolean first = true;
        for (Object item : ((Map) compactMap).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override // java.util.Map
    public abstract Object get(Object key);

    @Override // java.util.Map
    public final ImmutableSetView entrySet() {
        // The first call builds and stores the view, and later calls return the same instance.
        ImmutableSetView cached = this.entrySetCache;
        if (cached != null) {
            return cached;
        }
        CompactImmutableMap compactMap = (CompactImmutableMap) this;
        // Empty maps share RegularImmutableList2.EMPTY instead of allocating a new wrapper.
        ImmutableSetView entries = compactMap.isEmpty() ? RegularImmutableList2.EMPTY : new ListViewWrapper(compactMap);
        this.entrySetCache = entries;
        return entries;
    }
}
