/*
 * Extracts ID3 tags carried in PES packets into a metadata track. packetStarted opens a packet.
 * consume first gathers the 10-byte tag header to learn the tag size, then forwards the tag bytes
 * to the track. packetFinished emits one sample only when exactly the whole tag was read.
 * createTracks must run before consume or packetFinished, because both check that the output
 * exists.
 */
package unnamed;

public final class Id3Reader implements PacketReader {
    public final BitReader2 tagHeader;
    /**
     * -9223372036854775807 marks an unknown time; no sample metadata is written while it holds.
     */
    public long timeUs;
    public TrackOutput output;
    public int tagSize;
    public int bytesRead;
    public boolean packetOpen;

    public Id3Reader() {
        BitReader2 dataIn = new BitReader2(10);
        this.tagHeader = dataIn;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void seek() {
        this.packetOpen = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void packetStarted(int pesTimestampFlags, long pesTimeUs) {
        if ((pesTimestampFlags & 4) == 0) {
            return;
        }
        this.packetOpen = true;
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
        this.tagSize = 0;
        this.bytesRead = 0;
    }

    @Override
    public final void packetFinished() {
        Preconditions2.checkNotNull(this.output);
        if (this.packetOpen) {
            int tagSize = this.tagSize;
            // A tag that is still incomplete keeps the packet open, so no sample is emitted for it
            // yet.
            if (tagSize != 0 && this.bytesRead == tagSize) {
                long timeUs = this.timeUs;
                if (timeUs != -9223372036854775807L) {
                    this.output.sampleMetadata(timeUs, 1, tagSize, 0, null);
                }
                this.packetOpen = false;
            }
        }
    }

    @Override
    public final void createTracks(SeekMapSource extractorOutput, TrackContext idGenerator) {
        idGenerator.reset();
        idGenerator.generateNewId();
        TrackOutput track = extractorOutput.track(idGenerator.trackId, 5);
        this.output = track;
        Format.Builder builder = new Format.Builder();
        builder.id = idGenerator.language;
        builder.sampleMimeType = "application/id3";
        Format format = new Format(builder);
        track.format(format);
    }

    @Override
    public final void consume(BitReader2 data) {
        Preconditions2.checkNotNull(this.output);
        if (!this.packetOpen) {
            return;
        }
        int bytesLeft = data.bytesLeft();
        int i = this.bytesRead;
        if (i < 10) {
            int min = Math.min(bytesLeft, 10 - i);
            System.arraycopy(data.buffer, data.position, this.tagHeader.buffer, this.bytesRead, min);
            if (this.bytesRead + min == 10) {
                this.tagHeader.setPosition(0);
                // The first three header bytes must match the tag signature; otherwise the packet
                // is dropped until the next packetStarted.
                if (73 != this.tagHeader.readUnsignedByte() || 68 != this.tagHeader.readUnsignedByte() || 51 != this.tagHeader.readUnsignedByte()) {
                    Logger2.warn("Id3Reader", "Discarding invalid ID3 tag");
                    this.packetOpen = false;
                    return;
                } else {
                    this.tagHeader.skipBytes(3);
                    // The size field excludes the 10 header bytes, so they are added back: a field
                    // of 100 gives a tagSize of 110.
                    this.tagSize = this.tagHeader.readSynchSafeInt() + 10;
                }
            }
        }
        // Caps the write at what remains of the tag, so bytes past its end are not sent to the
        // track.
        int min2 = Math.min(bytesLeft, this.tagSize - this.bytesRead);
        this.output.sampleData(min2, data);
        this.bytesRead += min2;
    }
}
