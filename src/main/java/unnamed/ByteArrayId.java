/*
 * Abstract identifier backed by a byte array. Equality, hashing and hex text are all derived from
 * what the subclass supplies through byteCount, hasSameBytes, hashCodeWide and toByteArray.
 */
package unnamed;

public abstract class ByteArrayId {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public abstract int byteCount();

    public abstract int hashCodeWide();

    public abstract boolean hasSameBytes(ByteArrayId id);

    public abstract byte[] toByteArray();

    public ByteArrayId() {
    }

    /**
     * Final, so every subclass compares by content. Any two ids with equal byte counts and
     * matching bytes are equal, whatever their concrete classes. hasSameBytes is only reached once
     * the counts match.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ByteArrayId) {
            ByteArrayId other2 = (ByteArrayId) other;
            if (byteCount() == other2.byteCount() && hasSameBytes(other2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Ids of 32 or more bytes take their hash from the subclass's hashCodeWide instead of the
        // packing below.
        if (byteCount() >= 32) {
            return hashCodeWide();
        }
        // Short ids pack their leading bytes little-endian into the hash
        byte[] bytes = toByteArray();
        // Needs at least one byte, since bytes[0] is read unconditionally. Java masks int shift
        // distances to five bits, so from the fifth byte on the shifts wrap: byte 4 shifts by 32,
        // which acts as 0, and is ORed back into bits 0–7.
        int hashCode = bytes[0] & 255;
        for (int i = 1; i < bytes.length; i++) {
            hashCode |= (bytes[i] & 255) << (i * 8);
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        byte[] bArr = toByteArray();
        int length = bArr.length;
        StringBuilder builder = new StringBuilder(length + length);
        for (byte b : bArr) {
            char[] cArr = HEX_DIGITS;
            // The & 15 mask undoes sign extension. For byte 0xff, b >> 4 is -1, and masking gives
            // 15, which is 'f', so that byte renders as "ff".
            builder.append(cArr[(b >> 4) & 15]);
            builder.append(cArr[b & 15]);
        }
        return builder.toString();
    }
}
