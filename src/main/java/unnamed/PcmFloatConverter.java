/*
 * Audio processing stage that turns 3-byte and 4-byte little-endian integer PCM into 4-byte float
 * samples. a checks a proposed input format and answers the float output format, or throws for any
 * other encoding. e converts the whole readable region of the input using the stored format b,
 * writes one float per sample into a buffer obtained from j, and marks the input as fully read.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatConverter extends of1 {
    public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final ji0.a a(ji0.a inputFormat) throws ji0.b {
        int encoding = inputFormat.c;
        // Accepts 3-byte and 4-byte integer samples, and the float encoding 4 that this processor outputs
        if (encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            // A converted format keeps the input's first two fields and switches the encoding to
            // 4; float input is answered with ji0.a.e.
            return encoding != 4 ? new ji0.a(inputFormat.a, inputFormat.b, 4) : ji0.a.e;
        }
        throw new ji0.b(inputFormat);
    }

    @Override
    public final void e(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = b.c;
        ByteBuffer outputBuffer;
        if (encoding == 536870912) {
            // 3-byte little-endian samples, each widened to a 4-byte float scaled by 1 / 2^31
            outputBuffer = j((size / 3) * 4);
            while (position < limit) {
                // The bytes go into the top three bytes of an int, so the sample's sign lands in
                // bit 31. Example: bytes 00 00 40 give 0x40000000 = 2^30, and 2^30 / 2^31 = 0.5.
                int floatBits = Float.floatToIntBits((float) ((((byteBuffer.get(position) & 0xff) << 8)
                        | ((byteBuffer.get(position + 1) & 0xff) << 16)
                        | ((byteBuffer.get(position + 2) & 0xff) << 24)) * 4.656612875245797e-10));
                if (floatBits == CANONICAL_NAN_BITS) {
                    floatBits = Float.floatToIntBits(0.0f);
                }
                outputBuffer.putInt(floatBits);
                position += 3;
            }
        } else {
            if (encoding != 805306368) {
                OverflowHandler.signalUnsupported();
                return;
            }
            // 4-byte little-endian samples, each converted to a float scaled by 1 / 2^31
            outputBuffer = j(size);
            while (position < limit) {
                // Example: bytes 00 00 00 80 give 0x80000000, the minimum int, which scales to
                // -1.0.
                int floatBits = Float.floatToIntBits((float) (((byteBuffer.get(position) & 0xff)
                        | ((byteBuffer.get(position + 1) & 0xff) << 8)
                        | ((byteBuffer.get(position + 2) & 0xff) << 16)
                        | ((byteBuffer.get(position + 3) & 0xff) << 24)) * 4.656612875245797e-10));
                if (floatBits == CANONICAL_NAN_BITS) {
                    floatBits = Float.floatToIntBits(0.0f);
                }
                outputBuffer.putInt(floatBits);
                position += 4;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }
}
