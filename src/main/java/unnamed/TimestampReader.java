/*
 * Parses a 33-bit timestamp from a 9-byte header in an x8c buffer, checking fixed marker bits
 * first. It also keeps buffer and timestamp fields for a reader.
 */
package unnamed;

public final class TimestampReader {
    public final x8c buffer = new x8c();
    public boolean hasOutput;
    /**
     * These fields start at the same value that parseScrTimestamp returns when it cannot read a
     * timestamp.
     */
    public long firstTimestamp = -9223372036854775807L;
    public long lastTimestamp = -9223372036854775807L;
    public long pendingTimestamp = -9223372036854775807L;
    public final iug timestampAdjuster = new iug(0L);
    public boolean seenFirstPacket = false;
    public boolean seenSyncFrame = false;

    public static int readBigEndianInt(byte[] bArr, int i) {
        // Masking each byte with 255 stops sign extension; for example, bytes 01 02 03 04 at i
        // give 0x01020304.
        return bArr[i + 3] & 255 | (bArr[i] & 255) << 24 | (bArr[i + 1] & 255) << 16 | (bArr[i + 2] & 255) << 8;
    }

    public static long parseScrTimestamp(x8c data) {
        int i = data.b;
        if (data.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] bArr = new byte[9];
        data.e(bArr, 0, 9);
        data.F(i);
        byte b = bArr[0];
        // Marker bits must match before the timestamp is assembled
        if ((b & 0xc4) == 68 && (bArr[2] & 4) == 4 && (bArr[4] & 4) == 4 && (bArr[5] & 1) == 1 && (bArr[8] & 3) == 3) {
            long first = b;
            long third = bArr[2];
            // Bits 5-3 of byte 0 become bits 32-30, bits 1-0 become bits 29-28, and byte 1 becomes
            // bits 27-20. Below that, byte 2 gives bits 19-15 and 14-13, byte 3 gives bits 12-5,
            // and the top five bits of byte 4 give bits 4-0.
            long high = (first & 3L) << 28 | (0x38L & first) >> 3 << 30 | (bArr[1] & 0xffL) << 20;
            return (third & 3L) << 13 | (high | (third & 0xf8L) >> 3 << 15) | (bArr[3] & 0xffL) << 5 | (bArr[4] & 0xf8L) >> 3;
        }
        return -9223372036854775807L;
    }

    public final void writeTo(e17 extractorOutput) {
        byte[] bArr = shh.f;
        x8c buffer = this.buffer;
        buffer.getClass();
        buffer.D(bArr, bArr.length);
        this.hasOutput = true;
        extractorOutput.d();
    }
}
