/*
 * Store holding empty lookup maps keyed by pending key, id, name and type, a closed flag, and
 * cache and lock fields that start null.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyedStore implements StoreContract {
    public HashMap cache = null;
    public final AtomicBoolean closed = new AtomicBoolean();
    /**
     * A load factor of 1.0 lets each map hold 16 entries before it resizes.
     */
    public final HashMap pendingByKey = new HashMap<>(16, 1.0f);
    public final HashMap mapById = new HashMap<>(16, 1.0f);
    public final HashMap mapByName = new HashMap<>(16, 1.0f);
    public final HashMap mapByType = new HashMap<>(16, 1.0f);
    public Object lock = null;
}
