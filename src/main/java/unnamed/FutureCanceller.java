/*
 * Runnable that calls cancel(true) on the future given at construction each time it runs.
 */
package unnamed;

public final class FutureCanceller implements Runnable {
    public final FutureAdapter.CancellableFuture future;

    public FutureCanceller(FutureAdapter.CancellableFuture future) {
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.future.cancel(true);
    }
}
