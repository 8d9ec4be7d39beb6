/*
 * Judges from timestamps whether samples arrive at a steady interval. Each SampleWindow takes its
 * first interval as the reference. For each later sample, it flags one of 15 slots as jitter when
 * the interval differs from that reference by more than 1000000 units, and clears the slot when a
 * later interval matches again.
 */
package unnamed;

import java.util.Arrays;

public final class SampleRateTracker {
    public SampleWindow activeWindow;
    public SampleWindow spareWindow;
    public boolean sampling;
    public long sampleCount;
    public int changeCount;

    public static final class SampleWindow {
        public long firstTimestamp;
        public long lastDelta;
        public long lastTimestamp;
        public long sampleTotal;
        public long deltaCount;
        public long deltaSum;
        public int jitterCount;
        /**
         * One flag per position in a 15-slot ring, indexed by sample count modulo 15. jitterCount
         * is the number of flags set.
         */
        public final boolean[] jitterFlags = new boolean[15];

        public final boolean isStable() {
            // Stable means more than 15 samples have been seen and no slot is currently flagged.
            return sampleTotal > 15L && jitterCount == 0;
        }

        public final void addSample(long timestamp) {
            long sampleTotal = this.sampleTotal;
            if (sampleTotal == 0L) {
                firstTimestamp = timestamp;
            } else if (sampleTotal == 1L) {
                // The second sample fixes the reference interval lastDelta. Nothing else assigns
                // it, so every later interval is compared against that first one.
                deltaSum = lastDelta = timestamp - firstTimestamp;
                deltaCount = 1L;
            } else {
                long delta = timestamp - lastTimestamp;
                // For example, the 18th sample arrives when sampleTotal is 17 and uses slot 2.
                int index = (int) (sampleTotal % 15L);
                long deviation = Math.abs(delta - lastDelta);
                boolean[] jitterFlags = this.jitterFlags;
                // An interval close enough to the reference one counts as matching.
                if (deviation <= 1000000L) {
                    deltaCount += 1L;
                    deltaSum += delta;
                    // A matching interval clears its slot's flag only if that slot was flagged, so
                    // jitterCount never goes below zero.
                    if (jitterFlags[index]) {
                        jitterFlags[index] = false;
                        jitterCount--;
                    }
                } else if (!jitterFlags[index]) {
                    jitterFlags[index] = true;
                    jitterCount++;
                }
            }
            this.sampleTotal += 1L;
            lastTimestamp = timestamp;
        }

        /**
         * reset leaves the timestamps and lastDelta in place; the first two samples after it
         * overwrite them.
         */
        public final void reset() {
            this.sampleTotal = 0L;
            this.deltaCount = 0L;
            this.deltaSum = 0L;
            this.jitterCount = 0;
            Arrays.fill(this.jitterFlags, false);
        }
    }
}
