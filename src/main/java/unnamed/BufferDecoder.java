/*
 * Decodes a serialized buffer into an ImageData with exactly one entry, a BufferRecord read field
 * by field through a BitReader2 over the buffer's backing array up to its limit.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BufferDecoder extends BaseEncoder {

    public BufferDecoder(int i) {
        super(i);
    }

    @Override
    public final ImageData createImage(ProgressTracker progressTracker, ByteBuffer serializedSignal) {
        // ByteBuffer.array() needs an accessible backing array, so direct or read-only buffers
        // fail here.
        ImageData.Entry[] entries = {readRecord(new BitReader2(serializedSignal.array(), serializedSignal.limit()))};
        return new ImageData(entries);
    }

    public static BufferRecord readRecord(BitReader2 reader) {
        final String encodingName = reader.readString();
        encodingName.getClass();
        final String charset = reader.readString();
        charset.getClass();
        final long encodingDetail = reader.readLong();
        final long decodedBytes = reader.readLong();
        // Whatever is left from the reader's current position to its limit becomes the record's
        // payload, copied into a new array.
        final byte[] data = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new BufferRecord(encodingName, charset, encodingDetail, decodedBytes, data);
    }
}
