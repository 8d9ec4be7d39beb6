package unnamed;

public final class TableInvalidationRunnable implements Runnable {
    public final androidx.room.h tracker;

    public TableInvalidationRunnable(androidx.room.h tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        androidx.room.h invalidationSource = this.tracker;
        // The observer count is read before the flag is set.
        boolean hasObservers = invalidationSource.c > 0;
        // compareAndSet runs first and sets the flag even when there are no observers, so later
        // runs start no refresh while the flag stays true.
        if (invalidationSource.o.compareAndSet(false, true) && hasObservers) {
            CoroutineBuilders.startCoroutineDefault(
                    invalidationSource.l.getCoroutineScope(), invalidationSource.r, null, new RefreshInvalidationCoroutine(invalidationSource, null), 2
            );
        }
    }
}
