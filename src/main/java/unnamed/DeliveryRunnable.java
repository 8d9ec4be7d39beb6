/*
 * Runnable that, when run, passes one timed event with its name and its start and end times to the
 * event listener reached through the owner's callback.
 */
package unnamed;

public final class DeliveryRunnable implements Runnable {
    public final HandlerDispatcher2 owner;
    public final String eventName;
    public final long startMillis;
    public final long endMillis;

    public DeliveryRunnable(HandlerDispatcher2 handlerDispatcher2, String str, long j, long j2) {
        this.owner = handlerDispatcher2;
        this.eventName = str;
        this.startMillis = j;
        this.endMillis = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReportingOwner.ErrorReporter2 errorReporter = this.owner.callback;
        int level = DViewFinder.level;
        // onTimedEvent takes the start time first, then the name, then the end time, an order
        // unlike the constructor's.
        errorReporter.reportingOwner.eventListener.onTimedEvent(this.startMillis, this.eventName, this.endMillis);
    }
}
