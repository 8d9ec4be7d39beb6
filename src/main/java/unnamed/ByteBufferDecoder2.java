/*
 * Base for decoders that turn a whole byte buffer into a DecoderResult in one call. decode hands
 * the buffer's backing array and limit to the subclass, then stores the result in the output
 * timeline with the buffer's timestamp and subsample offset. Decode failures come back as a
 * returned exception instead of being thrown.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteBufferDecoder2 extends SimpleDecoderBase<ByteInputBuffer, OffsetTimeline, DecoderException> implements Decoder {
    public abstract DecoderResult decodeBuffer(int i, boolean z, byte[] bArr) throws DecoderException;

    public ByteBufferDecoder2() {
        // Two input and two output buffers; the check requires the available-input count to equal
        // the array length before each buffer gets 1024 bytes of room.
        super(new ByteInputBuffer[2], new OffsetTimeline[2]);
        Preconditions2.checkArgument(this.inputBufferCount == this.inputBuffers.length);
        for (InputBuffer inputBuffer : this.inputBuffers) {
            inputBuffer.ensureCapacity(1024);
        }
    }

    @Override
    public final DecoderException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean z) {
        ByteInputBuffer byteInputBuffer = (ByteInputBuffer) inputBuffer;
        OffsetTimeline offsetTimeline = (OffsetTimeline) outputBuffer;
        try {
            ByteBuffer byteBuffer = byteInputBuffer.data;
            byteBuffer.getClass();
            DecoderResult decodeBuffer = decodeBuffer(byteBuffer.limit(), z, byteBuffer.array());
            offsetTimeline.initialize(byteInputBuffer.timeUs, decodeBuffer, byteInputBuffer.subsampleOffsetUs);
            // Masking with Integer.MAX_VALUE clears the top (sign) bit of the flags and keeps all
            // others.
            offsetTimeline.flags &= Integer.MAX_VALUE;
            return null;
        } catch (DecoderException e) {
            return e;
        }
    }

    /**
     * Seeking needs no state here, so this does nothing.
     */
    @Override
    public final void setPositionUs(long j) {
    }
}
