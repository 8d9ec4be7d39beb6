/*
 * Seek map over parallel arrays of sample times and byte offsets, with a fixed start time and
 * duration; it always reports itself as seekable.
 */
package unnamed;

public final class SeekTable2 implements SeekMapSource {
    public final long[] offsets;
    public final long startTimeUs;
    public final long[] timesUs;
    public final long durationUs;

    public SeekTable2(long[] timesUs, long[] offsets, long startTimeUs, long durationUs) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }

    @Override // unnamed.SeekMapSource
    public final long getTimeUs(long j) {
        // Maps a byte offset back to a time by finding an index among the offsets and reading the
        // time at the same position.
        return this.timesUs[CrcTables.floorIndex(this.offsets, j, true)];
    }

    @Override // unnamed.PlayerTimeline
    public final PlayerTimeline.SeekPoints getSeekPoints(long j) {
        long[] times = this.timesUs;
        int floorIndex = CrcTables.floorIndex(times, j, true);
        long timeUs = times[floorIndex];
        SeekPoint seekPoint = new SeekPoint(timeUs, this.offsets[floorIndex]);
        // A single point is returned when the found time is not before the target or when no later
        // entry exists; otherwise the next entry is added. For example, with times 0, 1000 and
        // 2000 and a target of 1500, if floorIndex gives 1 the points are 1000 and 2000 with their
        // offsets.
        if (timeUs >= j || floorIndex == times.length - 1) {
            return new PlayerTimeline.SeekPoints(seekPoint, seekPoint);
        }
        int i = floorIndex + 1;
        return new PlayerTimeline.SeekPoints(seekPoint, new SeekPoint(this.timesUs[i], this.offsets[i]));
    }

    @Override // unnamed.PlayerTimeline
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.PlayerTimeline
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekMapSource
    public final long getStartTimeUs() {
        return this.startTimeUs;
    }
}
