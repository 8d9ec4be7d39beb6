/*
 * Pairs a label with the elapsed-realtime clock reading taken at construction.
 */
package unnamed;

import android.os.SystemClock;

public final class TimestampedLabel {
    public final String label;
    public final long createdAt;

    public TimestampedLabel(PersistTarget persist, String label) {
        this.label = label;
        ((RequestParams) persist.get()).getClass();
        this.createdAt = SystemClock.elapsedRealtime();
    }
}
