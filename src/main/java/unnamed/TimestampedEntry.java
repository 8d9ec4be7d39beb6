/*
 * An immutable holder that pairs a source parcelable with a tag and a time in milliseconds.
 */
package unnamed;

public final class TimestampedEntry {
    public final long timestampMillis;
    public final String tag;
    public final ZeroContentsParcelable source;

    public TimestampedEntry(ZeroContentsParcelable source, String tag, long timestampMillis) {
        this.source = source;
        this.tag = tag;
        this.timestampMillis = timestampMillis;
    }
}
