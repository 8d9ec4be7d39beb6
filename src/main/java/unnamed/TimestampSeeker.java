/*
 * Base for seekers that search a stream for a target timestamp. It holds the search state, the
 * target and current times, and a nested reader for streams that cannot be seeked. Subclasses
 * supply how a buffer is searched and how a timestamp is read.
 */
package unnamed;

public abstract class TimestampSeeker {
    public long currentTimeUs;
    public boolean pendingSeek;
    public SearchState pendingSeekState = new SearchState();
    public SeekMapSource seekMap;
    public TrackOutput seekOutput;
    public int seekState;
    public int seekStep;
    public long targetTimeUs;
    public TimestampReader timestampReader;
    public long timestampSearchBytesRange;
    public long timestampSearchStartUs;
    public final TimestampTable timestamps = new TimestampTable();
    public boolean traisingFinished;

    public static final class SearchState {
        public TrackFormat seekPosition;
        public StreamHeader.Entry header;
    }

    public abstract boolean searchTarget(BitReader2 buffer, long position, SearchState resContainer) throws FailureBase;

    public abstract long readTimestamp(BitReader2 buffer);

    public void setTimestampUs(long startTimeUs) {
        this.currentTimeUs = startTimeUs;
    }

    /**
     * True restarts the search from scratch, with a fresh pending state, start time 0 and
     * seekState 0. False keeps those and sets seekState 1. Both clear the target to -1 and the
     * current time to 0.
     */
    public void reset(boolean resetTimestamp) {
        if (resetTimestamp) {
            this.pendingSeekState = new SearchState();
            this.timestampSearchStartUs = 0;
            this.seekState = 0;
        } else {
            this.seekState = 1;
        }
        this.targetTimeUs = -1;
        this.currentTimeUs = 0;
    }

    public static final class UnseekableSeeker implements TimestampReader {
        @Override
        public final long readTimestamp(SeekInput seekInput) {
            // Every read reports -1, and startSeek does nothing.
            return -1L;
        }

        @Override
        public final void startSeek(long target) {
        }

        @Override
        public final PlayerTimeline createSeekMap() {
            return new PlayerTimeline.UnseekablePoints(-9223372036854775807L);
        }
    }
}
