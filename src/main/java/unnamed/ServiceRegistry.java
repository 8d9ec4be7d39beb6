/*
 * Static map of registry entries, with a clearAll that empties it while holding the class lock.
 */
package unnamed;

import java.util.Iterator;

public final class ServiceRegistry {
    public static final ArrayBackedMap registry = new ArrayBackedMap();

    public static synchronized void clearAll() {
        ArrayBackedMap map = registry;
        Iterator it = ((ArrayBackedMap.ValuesView) map.values()).iterator();
        if (it.hasNext()) {
            ((ServiceRegistry) it.next()).getClass();
            throw null;
        }
        // Clearing happens under the same class lock, so other static synchronized calls cannot
        // see a half-cleared map.
        map.clear();
    }
}
