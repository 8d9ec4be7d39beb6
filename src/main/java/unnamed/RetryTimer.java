/*
 * Computes the next retry time with exponential backoff from the base and max delays held in the
 * service registry.
 */
package unnamed;

public final class RetryTimer {
    public final PersistTarget backoffPolicy;
    public long nextRetryTime;
    public int retryCount;

    public final long computeNextRetry() {
        int i;
        PersistTarget target;
        target = this.backoffPolicy;
        Preconditions.checkNotNull(target);
        Long baseDelay = (Long) ServiceRegistry.retryBaseDelay.get(null);
        long j = baseDelay.longValue();
        Long maxDelay = (Long) ServiceRegistry.retryMaxDelay.get(null);
        long j2 = maxDelay.longValue();
        i = 1;
        // The delay doubles once per retry after the first and stops early at the cap, e.g. base
        // 1000, max 8000 and retryCount 3 gives 4000.
        while (i < this.retryCount) {
            j += j;
            i = i + 1;
            if (j >= j2) {
                break;
            }
        }
        ((RequestParams) target.getParams()).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // The cap also bounds a delay that doubled past it, e.g. base 3000, max 8000 and
        // retryCount 3 gives 8000, not 12000.
        return currentTimeMillis + Math.min(j, j2);
    }

    public RetryTimer(PersistTarget policy) {
        super();
        backoffPolicy = policy;
        // This must come before computeNextRetry, which reads retryCount.
        this.retryCount = 1;
        this.nextRetryTime = computeNextRetry();
    }
}
