package unnamed;

public final class SegmentIndex implements SegmentLookup {
    public final ChunkIndex chunkIndex;
    public final long timeOffset;

    public SegmentIndex(ChunkIndex chunkIndex, long timeOffset) {
        this.chunkIndex = chunkIndex;
        this.timeOffset = timeOffset;
    }

    @Override
    public final long getTimeUs(long timeUs) {
        return this.chunkIndex.timesUs[(int) timeUs] - this.timeOffset;
    }

    @Override
    public final long getDurationUs(long segmentIndex, long periodDurationUs) {
        return this.chunkIndex.durationsUs[(int) segmentIndex];
    }

    @Override
    public final long getFirstAvailableSegmentNum(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public final long getNextSegmentAvailableTimeUs(long positionUs, long periodDurationUs) {
        return -9223372036854775807L;
    }

    @Override
    public final RangedUri getSegmentUrl(long segmentIndex) {
        int index = (int) segmentIndex;
        return new RangedUri(
                this.chunkIndex.offsets[index], null, this.chunkIndex.sizes[index]);
    }

    @Override
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        timeUs += this.timeOffset;
        return CrcTables.binarySearchFloor(chunkIndex.timesUs, timeUs, true);
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        return chunkIndex.length;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public final long getAvailableSegmentCount(long timeUs, long periodDurationUs) {
        return chunkIndex.length;
    }
}
