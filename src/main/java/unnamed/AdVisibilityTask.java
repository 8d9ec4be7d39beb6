/*
 * Runs on behalf of a StopwatchTracker to record that an ad id is visible at a timestamp, after
 * the tracker's ensureReady and a non-empty id check. A repeated id only bumps its count in
 * adCounts. A new id gets count 1 and its start time in adStartTimes, and the tracker's startTime
 * is set when adCounts was empty.
 */
package unnamed;

public final class AdVisibilityTask implements Runnable {
    public final String adId;
    public final StopwatchTracker owner;
    public final long timestamp;

    public AdVisibilityTask(StopwatchTracker stopwatchTracker, String str, long j) {
        this.adId = str;
        this.timestamp = j;
        this.owner = stopwatchTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StopwatchTracker stopwatchTracker = this.owner;
        stopwatchTracker.ensureReady();
        String adId = this.adId;
        Preconditions.checkNotEmpty(adId);
        AdCountMap adCounts = stopwatchTracker.adCounts;
        long j = this.timestamp;
        if (adCounts.isEmpty()) {
            stopwatchTracker.startTime = j;
        }
        Integer num = (Integer) adCounts.get(adId);
        if (num != null) {
            adCounts.put(adId, Integer.valueOf(num.intValue() + 1));
            return;
        }
        // Once 100 entries exist, new ids are refused and only logged, while known ids still count
        // up.
        if (adCounts.entryCount >= 100) {
            ServiceLogger serviceLogger = ((MeasurementRuntime) stopwatchTracker.runtime).logger;
            MeasurementRuntime.checkInitialized(serviceLogger);
            serviceLogger.warn.log("Too many ads visible");
        } else {
            adCounts.put(adId, 1);
            stopwatchTracker.adStartTimes.put(adId, Long.valueOf(j));
        }
    }
}
