/*
 * Wraps a byte array as an identifier with byte-based hashing and equality; the constructor stores
 * the given reference, and toByteArray returns that same array.
 */
package unnamed;

import java.io.Serializable;

public final class ByteArrayHashCode extends ByteArrayId implements Serializable {

    public final byte[] bytes;

    public ByteArrayHashCode(byte[] bytes) {
        this.bytes = (byte[])bytes.getClass().cast(bytes);
    }

    @Override
    public final int hashCodeWide() {
        // Reads the first four bytes in little-endian order, so {0x01, 0x02, 0x03, 0x04} gives
        // 0x04030201; shorter arrays are reported and yield 0.
        byte[] b = this.bytes;
        if (b.length >= 4) {
            int within = b[0] & 0xFF;
            int mid = b[1] & 0xFF;

            within |= mid << 8;

            return (b[3] & 0xFF) << 24 | within | (b[2] & 0xFF) << 16;
        } else {
            String msg = MessageFormatter.format("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", b.length);

            Logger4.report(msg);
            return 0;
        }
    }

    @Override
    public final int byteCount() {
        // Returns the length in bits, so 4 bytes give 32.
        return this.bytes.length * 8;
    }

    @Override
    public final boolean hasSameBytes(ByteArrayId other) {
        int otherLen = other.toByteArray().length;
        byte[] mine = this.bytes;

        // The lengths must match first; then every byte is compared, with no early stop.
        if (mine.length == otherLen) {
            boolean ok = true;
            int i = 0;

            for (; i < mine.length; i++) {
                ok &= mine[i] == other.toByteArray()[i];
            }

            return ok;
        }
        else return false;
    }

    @Override
    public final byte[] toByteArray() {
        return this.bytes;
    }
}
