/*
 * Reads bits from a byte array, lowest bit first, and tracks a byte index and a bit offset of 0 to
 * 7 within that byte. readBoolean and readBits read from the current position and then call
 * advance. advance moves the position and passes nf0.f whether the position is still in range.
 * Sitting exactly at the end with offset zero counts as in range.
 */
package unnamed;

public final class BitReader3 {
    public final byte[] data;
    public final int size;
    public int bitPos;
    public int bytePos;

    public BitReader3(byte[] data) {
        this.data = data;
        this.size = data.length;
    }

    public final boolean readBoolean() {
        // The bit taken is bit number bitPos of the current byte: byte 0x05 at bitPos 2 gives
        // true. The array is read before advance runs its check.
        int value = this.data[this.bytePos] & 255;
        int shift = this.bitPos;
        boolean bit = (value >> shift & 1) == 1;
        this.advance(1);
        return bit;
    }

    public final int readBits(int count) {
        int start = this.bytePos;
        int read = Math.min(count, 8 - this.bitPos);
        int next = start + 1;
        int first = this.data[start] & 255;
        int shift = this.bitPos;
        // This takes at most 8 - bitPos bits from the current byte. With bitPos 5 and count 6,
        // read is 3, and 255 >> 5 keeps those three bits.
        int result = first >> shift & 255 >> 8 - read;

        // Each later byte is shifted left by the number of bits gathered so far. The loop may
        // gather more bits than asked for, and the mask on return trims them.
        while (read < count) {
            int value = this.data[next] & 255;
            result |= value << read;
            next++;
            read += 8;
        }

        this.advance(count);
        // -1 >>> (32 - count) keeps the low count bits; for count 6 the mask is 0x3F.
        return result & -1 >>> 32 - count;
    }

    public final void advance(int count) {
        int bytes = count / 8;
        this.bytePos += bytes;
        // From bitPos 6, advancing by 11 gives bytes 1 and bitPos 9, so the carry below ends at
        // bytePos + 2 and bitPos 1.
        this.bitPos = count - bytes * 8 + this.bitPos;
        if (this.bitPos > 7) {
            ++this.bytePos;
            this.bitPos -= 8;
        }

        // The position must lie inside the data or exactly at its end.
        boolean valid;
        int pos = this.bytePos;
        if (pos < 0) {
            valid = false;
        } else if (pos < this.size) {
            valid = true;
        } else {
            valid = pos == this.size && this.bitPos == 0;
        }

        nf0.f(valid);
    }
}
