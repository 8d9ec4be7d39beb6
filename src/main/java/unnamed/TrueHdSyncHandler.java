/*
 * Groups TrueHD samples into chunks of up to 16 and emits one metadata entry per chunk. addSample
 * ignores samples until parseHeader has matched a sync pattern. flushPending emits whatever chunk
 * is still pending.
 */
package unnamed;

public final class TrueHdSyncHandler {
    public boolean headerParsed;
    public int sampleCount;
    public long firstTimestamp;
    public int firstSize;
    public int chunkSize;
    public int lastOffset;
    public final byte[] headerBuffer = new byte[10];

    public final void flushPending(TrackOutput trackOutput, TrackOutput.CryptoInfo marker) {
        if (sampleCount > 0) {
            // One entry covers the whole chunk: the first sample's time and firstSize, the summed
            // size and the latest offset; only sampleCount is reset.
            trackOutput.sampleMetadata(firstTimestamp, firstSize, chunkSize, lastOffset, marker);
            sampleCount = 0;
        }
    }

    public final void addSample(TrackOutput trackOutput, long timestamp, int firstSize, int size,
                                int offset, TrackOutput.CryptoInfo marker) {
        // A sample ending before the previous offset is dropped with an error instead of joining
        // the chunk.
        if (lastOffset > size + offset) {
            Logger4.error("TrueHD chunk samples must be contiguous in the sample queue.");
            return;
        }

        if (headerParsed) {
            // The first sample of a chunk sets its time and firstSize and restarts the size sum.
            if (sampleCount++ == 0) {
                firstTimestamp = timestamp;
                this.firstSize = firstSize;
                chunkSize = 0;
            }
            chunkSize += size;
            lastOffset = offset;

            // At 16 samples the chunk is emitted with this sample's marker.
            if (sampleCount >= 16) {
                flushPending(trackOutput, marker);
            }
        }
    }

    /// Peeks the stream header and marks it parsed once its sync bytes yield a non-zero frame value.
    ///
    /// @param input The {@link SeekInput} to peek bytes from.
    public final void parseHeader(SeekInput input) {
        // Once parsed, the header is never checked again.
        if (headerParsed) return;

        input.peek(headerBuffer, 0, 10);
        input.resetPeek();
        int sampleRateBitstream = 0;
        // Bytes 4 to 7 must match a fixed pattern in which the mask lets byte 7 be either 0xBA or
        // 0xBB.
        if (headerBuffer[4] == -8 && headerBuffer[5] == 114 && headerBuffer[6] == 111
                && (headerBuffer[7] & 0xFE) == 0xBA) {
            // 0xBB takes the rate bits from byte 9 and 0xBA from byte 8; bits 4 to 6 shift 40,
            // e.g. 0x30 gives 40 << 3 = 320. The result is never 0, so any match marks the header
            // parsed.
            sampleRateBitstream = (headerBuffer[7] & 0xFF) == 0xBB ? 9 : 8;
            sampleRateBitstream = 40 << ((headerBuffer[sampleRateBitstream] >> 4) & 0x07);
        }
        if (sampleRateBitstream == 0) {
            return;
        }

        headerParsed = true;
    }
}
