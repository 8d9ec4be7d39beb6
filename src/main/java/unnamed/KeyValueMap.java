/*
 * A HashMap subclass that adds only a static defaultFlags constant, set to zero.
 */
package unnamed;

import java.util.HashMap;

public final class KeyValueMap<K, V> extends HashMap<K, V> {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
