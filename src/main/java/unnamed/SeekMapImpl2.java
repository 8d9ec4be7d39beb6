/*
 * Seek map over a stream's seek table. A time is turned into a sample number, the nearest table
 * entry at or before it is found, and that entry plus the following one become the seek points
 * around the target.
 */
package unnamed;

public final class SeekMapImpl2 implements PlayerTimeline {
    public final StreamInfo source;
    public final long timeOffset;

    public SeekMapImpl2(StreamInfo streamInfo, long j) {
        this.source = streamInfo;
        this.timeOffset = j;
    }

    @Override // unnamed.PlayerTimeline
    public final PlayerTimeline.SeekPoints getSeekPoints(long j) {
        StreamInfo streamInfo = this.source;
        Preconditions2.checkNotNull(streamInfo.seekTable);
        StreamInfo.SeekTable seekTable = streamInfo.seekTable;
        long[] sampleNumbers = seekTable.sampleNumbers;
        long[] offsets = seekTable.offsets;
        // The sample is clamped to the stream and then floor-searched; e.g. 1000000 µs at 44100 Hz
        // is sample 44100, which in a table of 0, 40000 and 80000 picks 40000 (907029 µs), with
        // 80000 (1814058 µs) as the second point.
        int f = CrcTables.binarySearchFloor(sampleNumbers, CrcTables.constrainValue((streamInfo.sampleRate * j) / 1000000, 0L, streamInfo.totalSamples - 1L), false);
        long j2 = f == -1 ? 0L : sampleNumbers[f];
        long j3 = f == -1 ? 0L : offsets[f];
        long j4 = (j2 * 1000000) / streamInfo.sampleRate;
        long j5 = this.timeOffset;
        SeekPoint first = new SeekPoint(j4, j5 + j3);
        if (j4 == j || f == sampleNumbers.length - 1) {
            return new PlayerTimeline.SeekPoints(first, first);
        }
        int i = f + 1;
        return new PlayerTimeline.SeekPoints(first, new SeekPoint((sampleNumbers[i] * 1000000) / streamInfo.sampleRate, j5 + offsets[i]));
    }

    @Override // unnamed.PlayerTimeline
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.PlayerTimeline
    public final long getDurationUs() {
        return this.source.getDurationUs();
    }
}
