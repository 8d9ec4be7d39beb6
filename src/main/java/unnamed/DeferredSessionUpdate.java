/*
 * Task that, when run, saves a session record with the captured id, time and duration through the
 * store reached from the owner's callback reporter.
 */
package unnamed;

public final class DeferredSessionUpdate implements Runnable {
    public final HandlerDispatcher owner;
    public final long durationMillis;
    public final long timeMillis;
    public final String sessionId;

    /**
     * The constructor takes the id before the time, while saveSession takes the time first, so the
     * two argument orders must not be mixed up.
     */
    public DeferredSessionUpdate(HandlerDispatcher owner, String sessionId, long timeMillis, long durationMillis) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.timeMillis = timeMillis;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        ReportingOwner.ErrorReporter2 reporter = this.owner.callback;

        int defaultValue = CrcTables.DEFAULT;
        reporter.owner.store.saveSession(this.timeMillis, this.sessionId, this.durationMillis);
    }
}
