/*
 * Seek map for a constant-bitrate stream: it turns a byte position into a time from the bytes past
 * the first frame and the stored bitrate, and gives -1 as the data end position.
 */
package unnamed;

public final class ConstantRateSeekMap extends BitrateSeekMap implements SeekMapSource {
    public ConstantRateSeekMap(final long length, final long offset, final int rate, final int size, final boolean enabled) {
        super(length, offset, rate, size, enabled);
    }
    
    @Override
    public final long getTimeUs(final long position) {
        // Bytes times 8 gives bits, and 1,000,000 turns seconds into microseconds. For example,
        // 16,000 bytes past the first frame at 128,000 bits per second gives 1,000,000 µs.
        // Positions before the first frame give 0.
        return Math.max(0L, position - this.firstFramePosition) * 8000000L / this.bitrate;
    }
    
    @Override
    public final long getDataEndPosition() {
        return -1L;
    }
}
