/*
 * Encodes an inband event as bytes, reusing a single buffer with an initial capacity of 512 and a
 * data stream written over it. Each call resets the buffer before writing, so every call shares
 * these two objects.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketSerializer {
    public final ByteArrayOutputStream buffer;
    public final DataOutputStream output;

    public PacketSerializer() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
        this.buffer = byteArrayOutputStream;
        this.output = new DataOutputStream(byteArrayOutputStream);
    }

    // Two zero-terminated strings followed by two longs and the raw payload
    public final byte[] serialize(InbandEvent event) {
        DataOutputStream dataOutputStream = this.output;
        ByteArrayOutputStream byteArrayOutputStream = this.buffer;
        // reset discards the previous call's bytes. toByteArray later returns a new array, so
        // earlier results are not altered by later calls.
        byteArrayOutputStream.reset();
        try {
            // writeBytes keeps only the low byte of each char, so characters outside Latin-1 do
            // not round-trip.
            dataOutputStream.writeBytes(event.scheme);
            dataOutputStream.writeByte(0);
            String str = event.value;
            // A null value is written as an empty string, so only its zero terminator appears.
            if (str == null) {
                str = "";
            }
            dataOutputStream.writeBytes(str);
            dataOutputStream.writeByte(0);
            // Each long is written as 8 big-endian bytes.
            dataOutputStream.writeLong(event.duration);
            dataOutputStream.writeLong(event.id);
            dataOutputStream.write(event.data);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // rethrow always throws, so the null return after it is never reached.
            ErrorThrower3.rethrow(e);
            return null;
        }
    }
}
