/*
 * A segment index that describes exactly one segment covering the whole period. Segment 0 starts
 * at time 0, lasts the full period duration and always resolves to the SegmentUri given at
 * construction. Counts are 1 and indexes are 0 regardless of the time arguments passed in.
 */
package unnamed;

public final class ConstantSeekMap implements SegmentIndex {
    public final SegmentUri seekPoints;

    public ConstantSeekMap(SegmentUri segmentUri) {
        this.seekPoints = segmentUri;
    }

    @Override // unnamed.SegmentIndex
    public final long timeUs(long segmentNum) {
        return 0L;
    }

    @Override // unnamed.SegmentIndex
    public final long durationUs(long segmentNum, long periodDurationUs) {
        // The single segment spans the whole period, so segmentNum is ignored and the period
        // length is returned unchanged.
        return periodDurationUs;
    }

    @Override // unnamed.SegmentIndex
    public final long segmentNumAt(long timeUs, long periodDurationUs) {
        // Any time maps to segment 0, even one before 0 or past the end of the period.
        return 0L;
    }

    @Override // unnamed.SegmentIndex
    public final long nextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        return -9223372036854775807L;
    }

    @Override // unnamed.SegmentIndex
    public final SegmentUri segmentUri(long segmentNum) {
        return this.seekPoints;
    }

    @Override // unnamed.SegmentIndex
    public final long firstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override // unnamed.SegmentIndex
    public final long segmentCount(long periodDurationUs) {
        return 1L;
    }

    @Override // unnamed.SegmentIndex
    public final boolean isExplicit() {
        return true;
    }

    @Override // unnamed.SegmentIndex
    public final long firstSegmentNum() {
        return 0L;
    }

    @Override // unnamed.SegmentIndex
    public final long availableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }
}
