/*
 * Samples the app's Java heap use on a single background thread at a fixed rate. startCollecting
 * cancels any running schedule and starts a new one at the given interval, with the first run
 * happening immediately; each run is a MemorySampleTask bound to this collector and the given
 * timestamp. buildSample turns a reference timestamp plus the runtime's memory figures into a
 * MemoryReading, and samples is a concurrent queue for such readings.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryMetricsCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public ScheduledFuture<?> collectionTask;
    public long intervalMs;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<MemoryReading> samples;
    public final Runtime runtime;

    public MemoryMetricsCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.collectionTask = null;
        // -1 marks that no interval has been set yet.
        this.intervalMs = -1L;
        this.executor = executor;
        this.samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final synchronized void startCollecting(long intervalMs, Timestamp timestamp) {
        if (this.collectionTask != null) {
            // cancel(false) lets a sample already running finish instead of interrupting it.
            this.collectionTask.cancel(false);
            this.collectionTask = null;
        }
        this.intervalMs = intervalMs;
        try {
            this.collectionTask = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, timestamp), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // On rejection, for example after the executor was shut down, collectionTask stays
            // null while intervalMs already holds the new value.
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemoryReading buildSample(Timestamp referenceTime) {
        // Returns null when there is no reference time, so callers must handle a missing reading.
        if (referenceTime == null) {
            return null;
        }
        // Client time in microseconds is the reference's wall clock plus the duration elapsed
        // since that reference.
        long clientTimeUs = referenceTime.getDurationMicros() + referenceTime.wallClockMicros;
        ProtoMessage.Builder builder = MemoryReading.newBuilder();
        builder.copyOnWrite();
        MemoryReading.setClientTimeUs((MemoryReading) builder.instance, clientTimeUs);
        // Used heap is total minus free memory, in KiB, clamped to the int range. For example, 64
        // MiB total and 16 MiB free give 49152.
        int usedMemoryKb = MathUtils.saturatedIntCast((this.runtime.totalMemory() - this.runtime.freeMemory()) / 1024L);
        builder.copyOnWrite();
        MemoryReading.setUsedAppJavaHeapMemoryKb((MemoryReading) builder.instance, usedMemoryKb);
        return (MemoryReading) builder.build();
    }
}
