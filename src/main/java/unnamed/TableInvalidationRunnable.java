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
        // The flag is set only when there are observers, so a set flag always has a refresh
        // started to clear it.
        if (hasObservers && invalidationSource.o.compareAndSet(false, true)) {
            CoroutineBuilders.startCoroutineDefault(
                    invalidationSource.l.getCoroutineScope(), invalidationSource.r, null, new RefreshInvalidationCoroutine(invalidationSource, null), 2
            );
        }
    }
}
