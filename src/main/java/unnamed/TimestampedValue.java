/*
 * An immutable holder that pairs a Cue with a start and an end long value, all fixed at
 * construction.
 */
package unnamed;

public final class TimestampedValue {
    public final Cue key;
    public final long startMillis;
    public final long endMillis;

    public TimestampedValue(Cue key, long startMillis, long endMillis) {
        this.key = key;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
