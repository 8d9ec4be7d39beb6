/*
 * Runnable that reads one configuration flag for the current app id and stores it in a shared
 * AtomicReference. It runs while holding the reference's monitor and calls notify in a finally
 * block, so a thread waiting on that reference is woken even if the lookup throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetcher2 implements Runnable {
    public final AtomicReference reference;
    public final EventDispatcher dispatcher;

    public ResultFetcher2(EventDispatcher residentUpdateScheduler, AtomicReference atomicReference) {
        this.reference = atomicReference;
        this.dispatcher = residentUpdateScheduler;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.reference;
        // The monitor must be held for notify to be legal, and so a waiter checking the value
        // under the same lock sees the set.
        synchronized (atomicReference) {
            try {
                EventDispatcher residentUpdateScheduler = this.dispatcher;
                // owner is cast to MeasurementRuntime; any other type throws ClassCastException
                // and leaves the reference unchanged.
                atomicReference.set(((MeasurementRuntime) residentUpdateScheduler.owner).config.getFlagValue(((MeasurementRuntime) residentUpdateScheduler.owner).getAppInfo().getAppId(), ConfigFlags.fetchedFlag));
            } finally {
                // notify wakes only one thread waiting on the reference.
                this.reference.notify();
            }
        }
    }
}
