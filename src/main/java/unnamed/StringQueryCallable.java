/*
 * Callable that runs a query with the three captured strings against the data store of the owner's
 * target, after first preparing the target.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringQueryCallable implements Callable {
    public final String first;
    public final String second;
    public final String third;
    public final PersistOwner provider;

    public StringQueryCallable(PersistOwner persistOwner, String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.provider = persistOwner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PersistTarget persistTarget = this.provider.target;
        // ensureReady runs before the store is read, and checkInitialized is applied to the store
        // next, so the query is made only after both calls return normally.
        persistTarget.ensureReady();
        DataStore dataStore = persistTarget.store;
        PersistTarget.checkInitialized(dataStore);
        return dataStore.query(this.first, this.second, this.third);
    }
}
