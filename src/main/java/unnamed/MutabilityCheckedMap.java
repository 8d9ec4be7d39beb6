/*
 * LinkedHashMap that can be frozen: clear, put, putAll and remove call checkMutable first, which
 * lets the change through only while mutable is true. The shared EMPTY map and maps from the copy
 * constructor start frozen, and mutableCopy returns an editable copy. Equality compares byte array
 * values by content, and hashing treats byte array keys and values by content.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutabilityCheckedMap<K, V> extends LinkedHashMap<K, V> {
    public static final MutabilityCheckedMap<?, ?> EMPTY;
    /**
     * Set only by the no-argument constructor, the static block and mutableCopy.
     */
    public boolean mutable;

    // Byte arrays are hashed by content; enum values are not supported
    public static int computeHash(Object obj) {
        if (!(obj instanceof byte[])) {
            if (obj instanceof ProtoUtil.NumberedEnum) {
                Errors.unsupportedOperation();
                return 0;
            }
            return obj.hashCode();
        }
        byte[] bArr = (byte[]) obj;
        int length = bArr.length;
        Charset charset = ProtoUtil.UTF8;
        int i = length;
        // The hash is seeded with the length, then each signed byte is folded in with a factor of
        // 31; for {1, 2} that gives 2, then 63, then 1955.
        for (int i2 = 0; i2 < length; i2++) {
            i = (i * 31) + bArr[i2];
        }
        // A zero result, for example from an empty array, becomes 1.
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        Errors.unsupportedOperation();
    }

    public final MutabilityCheckedMap<K, V> mutableCopy() {
        if (isEmpty()) {
            return new MutabilityCheckedMap<>();
        }
        MutabilityCheckedMap<K, V> copy = new MutabilityCheckedMap<>(this);
        // The copy constructor leaves the flag false, so it is set here; an empty source instead
        // gets a fresh map that starts mutable.
        copy.mutable = true;
        return copy;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns Collections.emptySet() instead of its own live entry set.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this != map) {
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry<K, V> entry : entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                // Keys are matched with containsKey; values use Arrays.equals when both are byte
                // arrays and equals otherwise.
                if (!(value instanceof byte[]) || !(obj2 instanceof byte[])) {
                    if (!value.equals(obj2)) {
                        return false;
                    }
                } else if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator<Map.Entry<K, V>> it = entrySet().iterator();
        int iHashCode2 = 0;
        while (it.hasNext()) {
            Map.Entry<K, V> next = it.next();
            int keyHash = computeHash(next.getKey());
            // Entry hashes are summed, so the total does not depend on iteration order.
            iHashCode2 += computeHash(next.getValue()) ^ keyHash;
        }
        return iHashCode2;
    }

    @Override
    public final V put(K k, V v) {
        checkMutable();
        Charset charset = ProtoUtil.UTF8;
        // A null key or value fails at getClass before anything is stored.
        k.getClass();
        v.getClass();
        return (V) super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every key and value is null-checked before super.putAll, so a single null stops the
        // whole call before anything is stored.
        for (K k : map.keySet()) {
            Charset charset = ProtoUtil.UTF8;
            k.getClass();
            map.get(k).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return (V) super.remove(obj);
    }

    static {
        MutabilityCheckedMap<?, ?> mutabilityCheckedMap = new MutabilityCheckedMap<>();
        EMPTY = mutabilityCheckedMap;
        mutabilityCheckedMap.mutable = false;
    }

    public MutabilityCheckedMap() {
        this.mutable = true;
    }

    public MutabilityCheckedMap(Map map) {
        super(map);
    }
}
