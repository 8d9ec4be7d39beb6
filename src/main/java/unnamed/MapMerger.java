/*
 * Merges one ImmutableLinkedHashMap into another. A destination not flagged mutable is copied
 * first, and the resulting map is returned.
 */
package unnamed;

public final class MapMerger {
    public static final ImmutableLinkedHashMap merge(Object destination, Object source) {
        ImmutableLinkedHashMap immutableLinkedHashMap = (ImmutableLinkedHashMap) destination;
        ImmutableLinkedHashMap immutableLinkedHashMap2 = (ImmutableLinkedHashMap) source;
        // An empty source returns the destination as it was, with no copy made.
        if (!immutableLinkedHashMap2.isEmpty()) {
            // A non-mutable destination is replaced: an empty one by a new map, a non-empty one by
            // a copy flagged mutable. The caller must use the returned map.
            if (!immutableLinkedHashMap.mutable) {
                if (immutableLinkedHashMap.isEmpty()) {
                    immutableLinkedHashMap = new ImmutableLinkedHashMap();
                } else {
                    immutableLinkedHashMap = new ImmutableLinkedHashMap(immutableLinkedHashMap);
                    immutableLinkedHashMap.mutable = true;
                }
            }
            immutableLinkedHashMap.ensureMutable();
            if (!immutableLinkedHashMap2.isEmpty()) {
                // Source entries replace any entries in the destination that have equal keys.
                immutableLinkedHashMap.putAll(immutableLinkedHashMap2);
            }
        }
        return immutableLinkedHashMap;
    }
}
