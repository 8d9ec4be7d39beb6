/*
 * LinkedHashMap that can be frozen. put, putAll, remove and clear first call ensureMutable, which
 * runs awa.a() when the mutable flag is false, as it is for the shared EMPTY instance. put and
 * putAll null-check every key and value before storing anything. equals and hashCode compare
 * byte-array values by content rather than identity. hashCode adds up value-hash XOR key-hash over
 * all entries.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
    public static final ImmutableLinkedHashMap EMPTY;
    /**
     * True after both constructors. Only the static block sets it to false, and only for EMPTY.
     */
    public boolean mutable;

    static {
        ImmutableLinkedHashMap emptyMap = new ImmutableLinkedHashMap();
        EMPTY = emptyMap;
        emptyMap.mutable = false;
    }

    public ImmutableLinkedHashMap() {
        this.mutable = true;
    }

    public ImmutableLinkedHashMap(Map map) {
        // A copy built from another map starts out mutable, like one built empty.
        super(map);
        this.mutable = true;
    }

    // Byte arrays are hashed by content.
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = q5j.a;
            // The hash starts at the array length and becomes hash*31 + byte for each byte. For
            // example, {1, 2} gives (2*31+1)*31+2 = 1955.
            int hash = length;
            for (byte b : bytes) {
                hash = (hash * 31) + b;
            }
            // A result of 0, such as for an empty array, is returned as 1.
            if (hash == 0) {
                return 1;
            }
            return hash;
        }
        // h5j values go to awa.a(), and 0 is returned if that call returns.
        if (!(obj instanceof h5j)) {
            return obj.hashCode();
        }
        awa.a();
        return 0;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            awa.a();
        }
    }

    @Override // java.util.Map
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns Collections.emptySet(), which cannot be modified, instead of the
        // live entry view.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // Byte arrays compare by content only when both sides are byte arrays. Every other
            // pair uses value.equals.
            if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashCodeOf(entry.getKey());
            // Addition does not depend on order, so maps with the same entries in a different
            // insertion order get the same hash.
            hash += hashCodeOf(entry.getValue()) ^ keyHash;
        }
        return hash;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        ensureMutable();
        Charset charset = q5j.a;
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map
    public final void putAll(Map map) {
        ensureMutable();
        // Every key and value of the source is checked before super.putAll, so a null anywhere
        // throws before any entry is copied.
        for (Object obj : map.keySet()) {
            Charset charset = q5j.a;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map
    public final Object remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }
}
