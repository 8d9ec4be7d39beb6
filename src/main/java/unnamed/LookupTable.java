/*
 * Wraps one HashMap, created empty and exposed as entries.
 */
package unnamed;

import java.util.HashMap;

public final class LookupTable {
    public final HashMap entries;

    public LookupTable() {
        new CompactSet<>(0);
        entries = new HashMap<>();
    }
}
