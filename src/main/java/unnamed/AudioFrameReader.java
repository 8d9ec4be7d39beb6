/*
 * Splits a stream of audio frames into samples using three states: hunting for a two-byte sync
 * pattern, collecting a four-byte header, and copying the rest of the frame. consume can be fed
 * arbitrary slices of the stream, because the sync flag, header buffer and byte count persist
 * between calls. createTracks must run before consume, which requires trackOutput. The first valid
 * header fixes the output format and per-frame duration, and later frames only advance the running
 * timestamp that seek supplies.
 */
package unnamed;

public final class AudioFrameReader implements StreamReader {
    public boolean formatSent;
    public long frameDurationUs;
    public int frameSize;
    /**
     * Bytes of the current frame handled so far, header included, so in state 2 it starts at 4 and
     * ends at frameSize.
     */
    public int frameBytesRead;
    /**
     * True when the last byte examined was 0xFF, so a sync pattern that straddles two consume
     * calls is still found.
     */
    public boolean pendingSignBit;
    public long pendingTimeUs;
    /**
     * 0 is searching for sync, 1 is reading header bytes and 2 is copying the frame body; any
     * other value makes consume raise and return.
     */
    public int state;
    public TrackOutput trackOutput;
    public final String trackId;
    public final AudioHeaderUtil.Header headerParser = new AudioHeaderUtil.Header();
    public final BitReader2 header = new BitReader2(4);
    public String language;

    public AudioFrameReader(String trackId) {
        this.state = 0;
        // This sentinel means no timestamp is known; until seek supplies one, frames are passed on
        // without sample metadata.
        pendingTimeUs = -9223372036854775807L;
        this.trackId = trackId;
        // A sync match is only accepted right after a 0xFF byte, so the first header byte is
        // stored here once; state 0 fills only byte 1.
        this.header.data[0] = -1;
    }

    @Override // unnamed.StreamReader
    public final void consume(BitReader2 data) {
        int toRead;
        Preconditions2.checkNotNull(this.trackOutput);
        while (data.bytesLeft() > 0) {
            int i = this.state;
            BitReader2 bitReader2 = this.header;
            if (i == 0) {
                // Search for the frame sync pattern
                byte[] bytes = data.data;
                int i2 = data.position;
                int i3 = data.limit;
                int i4 = i2;
                while (true) {
                    if (i4 >= i3) {
                        data.setPosition(i3);
                        break;
                    }
                    boolean z = (bytes[i4] & 255) == 255;
                    // Sync needs the previous byte to be 0xFF and this byte to have its top three
                    // bits set; z2 reads the old flag before the next line overwrites it.
                    boolean z2 = this.pendingSignBit && (bytes[i4] & 224) == 224;
                    this.pendingSignBit = z;
                    if (z2) {
                        data.setPosition(i4 + 1);
                        this.pendingSignBit = false;
                        bitReader2.data[1] = bytes[i4];
                        this.frameBytesRead = 2;
                        this.state = 1;
                        break;
                    }
                    i4++;
                }
            } else if (i == 1) {
                toRead = Math.min(data.bytesLeft(), 4 - this.frameBytesRead);
                data.readBytes(bitReader2.data, this.frameBytesRead, toRead);
                int i5 = this.frameBytesRead + toRead;
                this.frameBytesRead = i5;
                if (i5 == 4) {
                    bitReader2.setPosition(0);
                    int headerData = bitReader2.readInt();
                    AudioHeaderUtil.Header parsedHeader = this.headerParser;
                    if (parsedHeader.setFromHeader(headerData)) {
                        this.frameSize = parsedHeader.frameSize;
                        if (!this.formatSent) {
                            // For example, 1152 samples per frame at 44100 Hz gives 1152000000 /
                            // 44100 = 26122 µs after integer division.
                            this.frameDurationUs = (parsedHeader.samplesPerFrame * 1000000L) / parsedHeader.sampleRate;
                            ExtractorOutput.Builder builder = new ExtractorOutput.Builder();
                            builder.id = this.language;
                            builder.mimeType = parsedHeader.mimeType;
                            builder.maxInputSize = 4096;
                            builder.channelCount = parsedHeader.channels;
                            builder.sampleRate = parsedHeader.sampleRate;
                            builder.label = this.trackId;
                            ExtractorOutput vl = new ExtractorOutput(builder);
                            this.trackOutput.format(vl);
                            this.formatSent = true;
                        }
                        bitReader2.setPosition(0);
                        // The four header bytes are written first, so each sample carries the
                        // complete frame including its header.
                        this.trackOutput.sampleData(4, bitReader2);
                        this.state = 2;
                    } else {
                        this.frameBytesRead = 0;
                        this.state = 1;
                    }
                }
            } else {
                if (i != 2) {
                    NoSuchElementThrower.raise();
                    return;
                }
                // frameSize counts the header, which is why the 4 bytes already read are
                // subtracted here.
                toRead = Math.min(data.bytesLeft(), this.frameSize - this.frameBytesRead);
                this.trackOutput.sampleData(toRead, data);
                int i6 = this.frameBytesRead + toRead;
                this.frameBytesRead = i6;
                int i7 = this.frameSize;
                if (i6 == i7) {
                    long j = this.pendingTimeUs;
                    // Metadata goes out only with a known time, stamping the frame with
                    // pendingTimeUs, and the next frame's time becomes that plus one frame
                    // duration.
                    if (j != -9223372036854775807L) {
                        this.trackOutput.sampleMetadata(j, 1, i7, 0, null);
                        this.pendingTimeUs += this.frameDurationUs;
                    }
                    this.frameBytesRead = 0;
                    this.state = 0;
                }
            }
        }
    }

    @Override // unnamed.StreamReader
    public final void reset() {
        // formatSent is left set, so a reset does not emit the format again.
        this.state = 0;
        this.frameBytesRead = 0;
        this.pendingSignBit = false;
        this.pendingTimeUs = -9223372036854775807L;
    }

    @Override // unnamed.StreamReader
    public final void createTracks(SeekMapSource extractorOutput, TrackIdSource.Generator generator) {
        // The generator is advanced before its ids are read; formatId becomes the id in the output
        // format and trackId selects the track.
        generator.next();
        generator.ensureInitialized();
        this.language = generator.formatId;
        generator.ensureInitialized();
        this.trackOutput = extractorOutput.track(generator.trackId, 1);
    }

    @Override // unnamed.StreamReader
    public final void seek(int i, long j) {
        // An unknown time keeps the current running timestamp instead of clearing it.
        if (j != -9223372036854775807L) {
            this.pendingTimeUs = j;
        }
    }

    @Override // unnamed.StreamReader
    public final void packetFinished() {
    }
}
