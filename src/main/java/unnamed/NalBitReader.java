/*
 * Reads bits from a byte range, most significant bit first, and skips any 3 byte that follows two
 * zero bytes, as H.264/H.265 emulation prevention requires. Position is a byte index plus a bit
 * offset from 0 to 7, and every move ends in checkInvariants, so stepping past limit fails.
 * canReadBits and hasExpGolombCode check what remains and leave the position as they found it. The
 * Exp-Golomb decoders build on readBit and readBits.
 */
package unnamed;

public final class NalBitReader {
    public byte[] data;
    public int bitPosition;
    public int bytePosition;
    /**
     * Exclusive end index into data.
     */
    public int limit;

    public NalBitReader(byte[] bArr, int i, int i2) {
        this.data = bArr;
        this.bytePosition = i;
        this.limit = i2;
        this.bitPosition = 0;
        checkInvariants();
    }

    public final void checkInvariants() {
        // Position may equal limit only at bit offset 0, which means everything has been consumed.
        Utf8.checkArgument(this.bytePosition >= 0 && (this.bytePosition < this.limit || (this.bytePosition == this.limit && this.bitPosition == 0)));
    }

    /**
     * Computes the end position after i bits, then pushes it one byte further for each escape byte
     * in between. At byte 0 bit 6, for example, 10 bits ends at byte 2 bit 0.
     */
    public final boolean canReadBits(int i) {
        int i2;
        int i3 = i / 8;
        int i4 = this.bytePosition + i3;
        int i5 = (i - (i3 * 8)) + this.bitPosition;
        if (i5 > 7) {
            i2 = i4 + 1;
            i5 -= 8;
        } else {
            i2 = i4;
        }
        int i6 = this.bytePosition;
        // A hit lengthens the end by one byte and moves the scan past the escape; the scan stops
        // once the end reaches limit.
        while (++i6 <= i2 && i2 < this.limit) {
            if (isEmulationPrevention(i6)) {
                i2++;
                i6 += 2;
            }
        }
        return i2 < this.limit || (i2 == this.limit && i5 == 0);
    }

    /**
     * Counts leading zero bits until a 1 or limit, restores the saved position, then checks that
     * the whole 2n+1-bit code fits. When the scan ends at limit the result is false.
     */
    public final boolean hasExpGolombCode() {
        int i;
        int i2 = this.bytePosition;
        int i3 = this.bitPosition;
        int i4 = 0;
        while (true) {
            if (this.bytePosition >= this.limit) {
                i = 0;
                break;
            }
            if (readBit()) {
                i = 0;
                break;
            }
            i4++;
        }
        if (this.bytePosition == this.limit) {
            i = 1;
        }
        this.bytePosition = i2;
        this.bitPosition = i3;
        return i == 0 && canReadBits((i4 * 2) + 1);
    }

    public final boolean readBit() {
        // Bit offset 0 is the most significant bit; offset 2 tests mask 128>>2 = 32.
        boolean z = (this.data[this.bytePosition] & (128 >> this.bitPosition)) != 0;
        skipBit();
        return z;
    }

    /**
     * Adds i to bitPosition first, then shifts in whole bytes while more than 8 bits remain and
     * takes the top bits of the final byte. From bit 4, reading 6 bits gives offset 10: the
     * current byte is shifted left 2, the next byte adds its top 2 bits, and mask 63 keeps the low
     * 6.
     */
    public final int readBits(int i) {
        int i2 = 0;
        this.bitPosition += i;
        int i3 = this.bitPosition;
        int i4 = this.bytePosition;
        while (i3 > 8) {
            i3 -= 8;
            this.bitPosition = i3;
            i4 = this.bytePosition;
            this.bytePosition = (isEmulationPrevention(i4 + 1) ? 2 : 1) + i4;
            i2 |= (this.data[i4] & 255) << i3;
            i4 = this.bytePosition;
        }
        int i5 = i2 | ((this.data[i4] & 255) >> (8 - i3));
        int i6 = -1 >>> (32 - i);
        int i7 = i6 & i5;
        // Ending exactly on a byte boundary moves on to the next byte and skips it as well if it
        // is an escape byte.
        if (i3 == 8) {
            this.bitPosition = 0;
            this.bytePosition = i4 + (1 + (isEmulationPrevention(i4 + 1) ? 1 : 0));
        }
        checkInvariants();
        return i7;
    }

    /**
     * Counts n leading zeros, then returns 2^n - 1 plus the next n bits; bits 00101 give n=2, so 3
     * + 1 = 4.
     */
    public final int readUnsignedExpGolomb() {
        int i;
        int i2 = 0;
        while (!readBit()) {
            i2++;
        }
        int i3 = (1 << i2) - 1;
        if (i2 > 0) {
            i = i3 + readBits(i2);
        } else {
            i = i3;
        }
        return i;
    }

    /**
     * Maps unsigned k to (k+1)/2 when k is odd and to -(k+1)/2 when it is even: 0→0, 1→1, 2→-1,
     * 3→2.
     */
    public final int readSignedExpGolomb() {
        int iPow;
        int unsignedExpGolomb = readUnsignedExpGolomb();
        if (unsignedExpGolomb % 2 == 0) {
            iPow = -1;
        } else {
            iPow = 1;
        }
        return ((unsignedExpGolomb + 1) / 2) * iPow;
    }

    public final boolean isEmulationPrevention(int i) {
        // True when index i lies in [2, limit) and holds a 3 directly after two zero bytes.
        return 2 <= i && i < this.limit && this.data[i] == 3 && this.data[i + -2] == 0 && this.data[i + -1] == 0;
    }

    public final void skipBit() {
        int i = 1;
        int i2 = this.bitPosition + 1;
        this.bitPosition = i2;
        // Crossing a byte boundary also skips the next byte if it is an escape byte.
        if (i2 == 8) {
            this.bitPosition = 0;
            int i3 = this.bytePosition;
            if (isEmulationPrevention(i3 + 1)) {
                i = 2;
            }
            this.bytePosition = i3 + i;
        }
        checkInvariants();
    }

    /**
     * Jumps by whole bytes plus leftover bits, then rescans the bytes passed over and moves the
     * end one byte further for each escape found.
     */
    public final void skipBits(int i) {
        int i2 = this.bytePosition;
        int i3 = i / 8;
        int i4 = i2 + i3;
        this.bytePosition = i4;
        this.bitPosition = (i - (i3 * 8)) + this.bitPosition;
        if (this.bitPosition > 7) {
            this.bytePosition++;
            this.bitPosition -= 8;
        }
        int i5 = i2 + 1;
        while (i5 <= this.bytePosition) {
            if (isEmulationPrevention(i5)) {
                this.bytePosition++;
                i5 += 3;
            } else {
                i5++;
            }
        }
        checkInvariants();
    }
}
