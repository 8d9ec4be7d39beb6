/*
 * Implements LinkRegistry over LockableMap, using the map's mutable flag to mark it as writable or
 * frozen. createLink merges a second map into a first, lookup freezes a map in place, isDetached
 * reports whether it is frozen, and getRoot hands out a writable map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapBuilderOps implements LinkRegistry {
    @Override
    public final LockableMap createLink(Object obj, Object obj2) {
        LockableMap map = (LockableMap) obj;
        Map map2 = (LockableMap) obj2;
        // With an empty second map, the first map is returned as is, even when it is frozen.
        if (map2.isEmpty()) {
            return map;
        }
        // A frozen first map is never written to. It is replaced by a new empty map, or by a copy
        // marked mutable, so the caller's frozen instance keeps its contents.
        if (!map.mutable) {
            if (map.isEmpty()) {
                map = new LockableMap<>();
            } else {
                LockableMap copy = new LockableMap<>(map);
                copy.mutable = true;
                map = copy;
            }
        }
        map.ensureMutable();
        if (!map2.isEmpty()) {
            map.putAll(map2);
        }
        return map;
    }

    @Override
    public final void release(Object obj) {
        ((SimpleMap) obj).getClass();
    }

    @Override
    public final LockableMap findLink(Object obj) {
        return (LockableMap) obj;
    }

    @Override
    public final Object lookup(Object obj) {
        ((LockableMap) obj).mutable = false;
        return obj;
    }

    @Override
    public final int downward(int i, Object obj, Object obj2) {
        LockableMap map = (LockableMap) obj;
        SimpleMap simpleMap = (SimpleMap) obj2;
        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                simpleMap.getClass();
                OutputSizes.tagSize(i);
                throw null;
            }
        }
        // Only an empty map reaches this return, giving a size of 0.
        return 0;
    }

    @Override
    public final LockableMap getLink(Object obj) {
        return (LockableMap) obj;
    }

    @Override
    public final LockableMap getRoot() {
        // When EMPTY has no entries, a new map is returned. Otherwise a mutable copy of EMPTY is
        // returned, so the shared instance itself is never handed out for writing.
        LockableMap child = LockableMap.EMPTY;
        if (child.isEmpty()) {
            return new LockableMap<>();
        }
        LockableMap map = new LockableMap<>(child);
        map.mutable = true;
        return map;
    }

    @Override
    public final boolean isDetached(Object obj) {
        return !((LockableMap) obj).mutable;
    }
}
