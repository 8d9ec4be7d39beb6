/*
 * Immutable record pairing a timestamp with a payload list, plus a Metadata type for a labeled
 * range with a start and an end.
 */
package unnamed;

public final class TimestampedRecord {
    public final long timestamp;
    public final ImmutableArrayList payload;

    public TimestampedRecord(long timestamp, ImmutableArrayList payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public static final class Metadata {
        public final String label;
        public final long start;
        public final long end;

        /**
         * Takes start first and label second, unlike the field order.
         */
        public Metadata(long start, String label, long end) {
            this.label = label;
            this.start = start;
            this.end = end;
        }
    }
}
