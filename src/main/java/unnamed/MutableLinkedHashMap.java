/*
 * Insertion-ordered map that can be frozen: clear, put, putAll and remove each call ensureMutable
 * first, and EMPTY is frozen in the static block. Equality and hashing compare byte[] values by
 * content rather than by identity. put and putAll reject null keys and values. mutableCopy is how
 * an editable map is obtained from a frozen one.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutableLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    // Shared empty instance that rejects modification
    public static final MutableLinkedHashMap<?, ?> EMPTY = new MutableLinkedHashMap<>();
    /**
     * The Map-copy constructor leaves this false, so such a copy stays frozen until mutableCopy
     * sets it.
     */
    public boolean mutable;

    static {
        EMPTY.mutable = false;
    }

    public MutableLinkedHashMap() {
        this.mutable = true;
    }

    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = InternalUtil.UTF_8;
            int i = length;
            // Seeded with the array length and folded with 31, with a zero result mapped to 1.
            // Example: {1, 2} starts at 2, then 2*31+1 = 63, then 63*31+2 = 1955.
            for (byte b : bArr) {
                i = (i * 31) + b;
            }
            if (i == 0) {
                return 1;
            }
            return i;
        }
        if (!(obj instanceof InternalUtil.EnumValue)) {
            return obj.hashCode();
        }
        Errors.unsupportedOperation();
        return 0;
    }

    public void ensureMutable() {
        if (!this.mutable) {
            Errors.unsupportedOperation();
        }
    }

    public MutableLinkedHashMap<K, V> mutableCopy() {
        // An empty source yields a new map from the no-argument constructor, which already sets
        // mutable to true.
        if (isEmpty()) {
            return new MutableLinkedHashMap<>();
        }
        MutableLinkedHashMap<K, V> mutableLinkedHashMap = new MutableLinkedHashMap<>(this);
        mutableLinkedHashMap.mutable = true;
        return mutableLinkedHashMap;
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry<K, V> entry : entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                // Values that are both byte[] are compared with Arrays.equals; every other pair
                // goes through value.equals.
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
        return false;
    }

    @Override
    public int hashCode() {
        int iHashCodeOf = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            // Summing the key-XOR-value hashes makes the result independent of iteration order, in
            // line with equals, which also ignores order.
            iHashCodeOf += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }
        return iHashCodeOf;
    }

    @Override
    public V put(K k, V v) {
        ensureMutable();
        Charset charset = InternalUtil.UTF_8;
        k.getClass();
        v.getClass();
        return (V) super.put(k, v);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        // Every key and value is null-checked before super.putAll runs, so a null anywhere throws
        // before any entry is added.
        Iterator<? extends K> it = map.keySet().iterator();
        while (it.hasNext()) {
            K next = it.next();
            Charset charset = InternalUtil.UTF_8;
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public V remove(Object obj) {
        ensureMutable();
        return (V) super.remove(obj);
    }

    public MutableLinkedHashMap(Map map) {
        super(map);
    }
}
