/*
 * Defers a store query: when the scheduler runs this task, the captured request goes to the
 * owner's store and the store's result is returned.
 */
package unnamed;

public final class DeferredExecute implements WorkScheduler.Task {
    public final ConnectivityRetrier owner;
    public final ConnectionCallback request;

    public DeferredExecute(ConnectivityRetrier owner, ConnectionCallback request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object execute() {
        return this.owner.store.query(this.request);
    }
}
