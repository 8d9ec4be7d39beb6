/*
 * AsyncActions whose start and stop do nothing and return the shared, already completed void
 * future. SurfaceCallback.requestPage supplies it by default.
 */
package unnamed;

public final class NoOpResultProvider implements AsyncActions {
    @Override // unnamed.AsyncActions
    public final ListenableFutureHolder<Void> start() {
        return CompletedFutures.VoidFuture.INSTANCE;
    }

    @Override // unnamed.AsyncActions
    public final ListenableFutureHolder<Void> stop() {
        return CompletedFutures.VoidFuture.INSTANCE;
    }
}
