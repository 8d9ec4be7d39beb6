/*
 * Holds a seek table of offsets and times for one track and turns a requested time into the
 * nearest seek points. Offsets are scaled by the per-unit duration, durationUs / timescale. The
 * constructor also packs the track number into two chunk header ids.
 */
package unnamed;

public final class IndexedSeekMap {
    public final long durationUs;
    public int[] offsets = new int[512];
    public final int riffHeader;
    public long[] timesUs = new long[512];
    public final int timescale;
    public final int trailerHeader;
    public final TrackOutput trackOutput;
    public int writeIndex;
    public int chunkSize;
    public int bytesRemaining;
    public int chunkIndex;
    public int indexCount;

    public IndexedSeekMap(int track, int encoding, long durationUs2, int timescale2, TrackOutput trackOutput2) {
        Preconditions2.checkArgument(encoding == 1 || encoding == 2);
        this.durationUs = durationUs2;
        this.timescale = timescale2;
        this.trackOutput = trackOutput2;
        int baseId = encoding == 2 ? 1667497984 : 1651965952;
        int tens = track / 10;
        // the two ASCII digits of the track number in the low half-word
        int digits = (((track % 10) + 48) << 8) | (tens + 48);
        // Example: track 5 gives digits (53 << 8) | 48 = 13616, which is OR-ed into the base id.
        // Each byte holds one digit only for tracks 0 to 99.
        this.riffHeader = baseId | digits;
        // Only encoding 2 has a trailer id; encoding 1 gets -1.
        this.trailerHeader = encoding == 2 ? digits | 0x62640000 : -1;
    }

    public SeekPoint getSeekPoint(int i) {
        return new SeekPoint(this.offsets[i] * (this.durationUs / ((long) this.timescale)), this.timesUs[i]);
    }

    public PlayerTimeline.SeekPoints getSeekPoints(long timeUs) {
        // Integer division truncates: with 10,000 us per unit, a request for 25,000 us maps to
        // unit 2.
        int frame = (int) (timeUs / (this.durationUs / ((long) this.timescale)));
        int index = Util.constrainValue(this.offsets, frame, true, true);
        if (this.offsets[index] == frame) {
            SeekPoint seekPoint = getSeekPoint(index);
            return new PlayerTimeline.SeekPoints(seekPoint, seekPoint);
        }
        SeekPoint firstSeekPoint = getSeekPoint(index);
        // Without an exact match the pair spans this entry and the next one, and falls back to the
        // same point twice at the array's last slot.
        return index + 1 < this.timesUs.length ? new PlayerTimeline.SeekPoints(firstSeekPoint, getSeekPoint(index + 1)) : new PlayerTimeline.SeekPoints(firstSeekPoint, firstSeekPoint);
    }
}
