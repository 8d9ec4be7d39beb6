/*
 * Counts how many entries of a sample source are active at the current elapsed-realtime instant.
 * It packs the total length and the active count into a PageWindow.
 */
package unnamed;

import android.os.SystemClock;

public final class SampleStatsCollector {
    public static SeekTable.PageWindow collect(SampleSource sampleSource) {
        // One timestamp is taken up front, so every entry is judged at the same instant.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        int iLength = sampleSource.length();
        int num = 0;
        for (int i = 0; i < iLength; i++) {
            if (sampleSource.isActive(i, jElapsedRealtime)) {
                num++;
            }
        }
        return new SeekTable.PageWindow(1, 0, iLength, num);
    }
}
