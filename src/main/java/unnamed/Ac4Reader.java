/*
 * Splits an AC-4 elementary stream into samples with a three-state machine driven by consume.
 * State 0 scans for a two-byte sync word. State 1 collects a 16-byte header and parses it for
 * sample rate, frame size and sample count, publishing a new format when those differ. State 2
 * copies the rest of the frame to the track output. createTracks must run before consume, which
 * checks that trackOutput is set; packetStarted supplies the time of the next frame, and seek
 * returns to sync search with the time unknown.
 */
package unnamed;

public final class Ac4Reader implements ElementaryStreamReader {
    public String formatId;
    public TrackOutput trackOutput;
    /**
     * Microseconds per frame, from the header's sample count and rate; e.g. 2048 samples at 48000
     * Hz gives 2048 * 1000000 / 48000 = 42666 after integer division.
     */
    public long frameDurationUs;
    public TrackFormat format;
    /**
     * Whole frame size from the header; it includes the 16 header bytes, since bytesRead is still
     * 16 when payload copying starts.
     */
    public int frameLength;
    public final BitReader syncBuffer = new BitReader(new byte[16], 16);
    /**
     * Built over syncBuffer's array; header bytes are written through this reader's data and then
     * parsed through syncBuffer.
     */
    public final BitReader2 parsableBuffer = new BitReader2(this.syncBuffer.data);
    /**
     * 0 searches for sync, 1 collects the header, 2 copies the payload.
     */
    public int state = 0;
    /**
     * Bytes of the current frame consumed so far, counting the two sync bytes.
     */
    public int bytesRead = 0;
    /**
     * True when the last byte read was 0xAC, the first sync byte.
     */
    public boolean foundSync = false;
    /**
     * -9223372036854775807 marks an unknown time; frames are still copied but get no sample
     * metadata until a time arrives.
     */
    public long timeUs = -9223372036854775807L;
    public final String language;

    public Ac4Reader(String str) {
        this.language = str;
    }

    @Override
    public final void consume(BitReader2 bitReader2) {
        Preconditions2.checkNotNull(this.trackOutput);
        while (bitReader2.bytesLeft() > 0) {
            switch (this.state) {
                case 0:
                    // Look for the 0xAC 0x40 / 0xAC 0x41 sync word
                    while (bitReader2.bytesLeft() > 0) {
                        if (!this.foundSync) {
                            this.foundSync = bitReader2.readUnsignedByte() == 172;
                            continue;
                        }
                        int value = bitReader2.readUnsignedByte();
                        // Re-arming on 0xAC here lets a run such as 0xAC 0xAC 0x40 still sync on
                        // its last two bytes.
                        this.foundSync = value == 172;
                        if (value != 64 && value != 65) {
                            continue;
                        }
                        this.state = 1;
                        byte[] bArr = this.parsableBuffer.data;
                        // The sync bytes are restored into the header buffer (-84 is 0xAC as a
                        // signed byte) so the parser sees a full 16-byte header.
                        bArr[0] = -84;
                        bArr[1] = (byte) (value == 65 ? 65 : 64);
                        this.bytesRead = 2;
                        // Leaves the inner loop with the remaining bytes unread, so the outer loop
                        // hands them to state 1.
                        break;
                    }
                    break;
                case 1: {
                    // Read the 16-byte header
                    byte[] data = this.parsableBuffer.data;
                    // Only the bytes still missing up to 16 are taken, so a header split across
                    // calls is resumed on the next call.
                    int count = Math.min(bitReader2.bytesLeft(), 16 - this.bytesRead);
                    bitReader2.readBytes(data, this.bytesRead, count);
                    this.bytesRead += count;
                    if (this.bytesRead == 16) {
                        this.syncBuffer.setPosition(0);
                        Ac4Headers.SyncFrameInfo frameInfo = Ac4Headers.parseSyncFrame(this.syncBuffer);
                        int sampleRate = frameInfo.sampleRate;
                        TrackFormat current = this.format;
                        // A new format is sent only when rate, mime type or the fixed two channels
                        // differ from the last one, so repeated identical headers send nothing.
                        if (current == null || 2 != current.channelCount || sampleRate != current.sampleRate || !"audio/ac4".equals(current.sampleMimeType)) {
                            TrackFormat.Builder builder = new TrackFormat.Builder();
                            builder.id = this.formatId;
                            builder.sampleMimeType = "audio/ac4";
                            builder.channelCount = 2;
                            builder.sampleRate = sampleRate;
                            builder.language = this.language;
                            this.format = new TrackFormat(builder);
                            this.trackOutput.format(this.format);
                        }
                        this.frameLength = frameInfo.frameSize;
                        this.frameDurationUs = frameInfo.sampleCount * 1000000L / this.format.sampleRate;
                        this.parsableBuffer.setPosition(0);
                        // The header is written as the first 16 bytes of the sample, ahead of the
                        // payload.
                        this.trackOutput.sampleData(16, this.parsableBuffer);
                        this.state = 2;
                    }
                    break;
                }
                case 2: {
                    // Pass the frame payload through
                    int count = Math.min(bitReader2.bytesLeft(), this.frameLength - this.bytesRead);
                    this.trackOutput.sampleData(count, bitReader2);
                    this.bytesRead += count;
                    if (this.bytesRead == this.frameLength) {
                        // The running time advances by one frame duration, so later frames in the
                        // same packet get increasing times.
                        if (this.timeUs != -9223372036854775807L) {
                            this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameLength, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        // bytesRead is not reset here; the next sync match sets it to 2.
                        this.state = 0;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void seek() {
        // Returns to sync search; the time stays unknown until the next packetStarted.
        this.state = 0;
        this.bytesRead = 0;
        this.foundSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void createTracks(SeekMapSource seekMapSource, PayloadReaderTypes.TrackIdGenerator idGenerator) {
        // A fresh id is generated first; checkInitialized runs before each of formatId and trackId
        // is read.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.formatId = idGenerator.formatId;
        idGenerator.checkInitialized();
        this.trackOutput = seekMapSource.track(idGenerator.trackId, 1);
    }

    @Override
    public final void packetFinished() {
    }

    @Override
    public final void packetStarted(int i, long j) {
        // An unknown packet time keeps the running time, so frames continue from the previous
        // estimate.
        if (j != -9223372036854775807L) {
            this.timeUs = j;
        }
    }
}
