/*
 * Deferred step that records a service request on its dispatcher and then dispatches it with the
 * captured timestamp and force flag.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final ServiceRequest request;
    public final long timestampMs;
    public final boolean force;
    public final EventDispatcher owner;

    public ReleaseTask(
            final EventDispatcher owner,
            final ServiceRequest request,
            final long timestampMs,
            final boolean force
    ) {
        this.request = request;
        this.timestampMs = timestampMs;
        this.force = force;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final EventDispatcher owner = this.owner;
        // The request is recorded first, so it is already recorded when dispatchRequest runs.
        owner.recordRequest(this.request);
        final boolean force = this.force;
        EventDispatcher.dispatchRequest(owner, this.request, timestampMs, force);
    }
}
