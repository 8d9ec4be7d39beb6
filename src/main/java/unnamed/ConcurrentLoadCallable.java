/*
 * Runs one store query on whatever thread executes the callable. It first makes sure the owner's
 * persist target is initialized, then queries its data store with the captured name, origin and
 * value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConcurrentLoadCallable implements Callable {
    public final String name;
    public final String origin;
    public final String value;
    public final PersistOwner owner;

    public ConcurrentLoadCallable(PersistOwner persistOwner0, String s, String s1, String s2) {
        this.name = s;
        this.origin = s1;
        this.value = s2;
        this.owner = persistOwner0;
    }

    @Override
    public final Object call() {
        PersistTarget persistTarget0 = this.owner.target;
        // Initialization must come first, because the store field is read right after it and then
        // passed to checkInitialized.
        persistTarget0.ensureInitialized();
        DataStore store = persistTarget0.store;
        PersistTarget.checkInitialized(store);
        String origin = this.origin;
        String value = this.value;
        return store.query(this.name, origin, value);
    }
}
