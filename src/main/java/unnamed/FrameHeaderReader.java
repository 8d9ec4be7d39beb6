/*
 * Checks whether the bytes at the reader's position form an audio frame header consistent with a
 * StreamInfo. It returns true only when every field agrees with the stream and the trailing CRC-8
 * byte matches. readMatchingFrame reads a 32-bit word, compares its top 16 bits with the expected
 * value, then decodes the channel, sample-size, coded-number, block-size and sample-rate fields,
 * reading extra bytes when a code demands them. blockSizeFor is shared with other callers. The
 * reader position is left past whatever was read, and the LongHolder can be written even when
 * false is returned.
 */
package unnamed;

public final class FrameHeaderReader {

    /**
     * Mutable out-parameter that receives the sample number decoded from an accepted header.
     */
    public static final class LongHolder {
        public long value;
    }

    public static boolean readMatchingFrame(BitReader2 bitReader2, StreamInfo info, int i,
                                            LongHolder longHolder) {
        // The start position is kept so the CRC can later be computed over every header byte from
        // here on.
        int i3 = bitReader2.position;
        long v = bitReader2.readUnsignedInt();
        long j = v >>> 16;
        if (j == i) {
            // Bit 16 of the word is also part of the matched value i. When it is set, the coded
            // number is already a sample number; otherwise it is a frame index that is multiplied
            // by maxBlockSize.
            boolean z = (1 == (j & 1L));
            // The low 16 bits pack the fields: bits 12-15 hold the block-size code, 8-11 the
            // sample-rate code, 4-7 the channel code, 1-3 the sample-size code, and bit 0 must be
            // zero.
            int i4 = (int) ((v >> 12) & 15);
            int i5 = (int) ((v >> 8) & 15);
            int i6 = (int) ((v >> 4) & 15);
            int i7 = (int) ((v >> 1) & 7);
            boolean z2 = (1 == (v & 1L));
            // Codes 0-7 mean code+1 channels, so code 1 matches a 2-channel stream. Codes 8-10 are
            // accepted only for 2-channel streams, and codes 11-15 are rejected.
            if (i6 <= 7) {
                if (i6 != info.channels - 1) {
                    return false;
                }
            } else if (i6 > 10 || info.channels != 2) {
                return false;
            }
            // Code 0 accepts any sample size. Codes 3 and 7 map to -1, which cannot equal a
            // positive bitsPerSample.
            if (i7 == 0 || bitsPerSampleForCode(i7) == info.bitsPerSample) {
                if (z2) {
                    return false;
                }
                long number;
                try {
                    // A malformed variable-length number rejects the frame instead of propagating
                    // the exception.
                    number = bitReader2.readUtf8Long();
                } catch (NumberFormatException unused) {
                    return false;
                }
                // Example: frame index 3 with maxBlockSize 4096 gives sample number 12288.
                longHolder.value = z ? number : number * info.maxBlockSize;
                // Block size is decoded only after the number, because codes 6 and 7 consume bytes
                // that follow it.
                int i2 = blockSizeFor(i4, bitReader2);
                // Rejects code 0 (-1) and any size larger than the stream's maximum.
                if (i2 != -1 && i2 <= info.maxBlockSize) {
                    int i8 = info.sampleRate;
                    // Rate code 0 skips the check. Codes 1-11 must equal the stream's code, and
                    // code 12 reads a byte in kHz, so 44 means 44000. Code 13 reads two bytes in
                    // Hz, code 14 reads two bytes in tens of Hz, and code 15 is rejected.
                    if (i5 != 0) {
                        if (i5 <= 11) {
                            if (i5 != info.sampleRateCode) {
                                return false;
                            }
                        } else if (i5 == 12) {
                            if (bitReader2.readUnsignedByte() * 1000 != i8) {
                                return false;
                            }
                        } else {
                            if (i5 > 14) {
                                return false;
                            }
                            int rate = bitReader2.readUnsignedShort();
                            if ((i5 == 14 ? rate * 10 : rate) != i8) {
                                return false;
                            }
                        }
                    }
                    int crc = bitReader2.readUnsignedByte();
                    int end = bitReader2.position;
                    byte[] data = bitReader2.data;
                    // The CRC byte is the last one read, so the loop covers the bytes before it,
                    // starting from the saved position.
                    int last = end - 1;
                    int computed = 0;
                    // CRC-8 over the header bytes, excluding the CRC byte itself
                    for (; i3 < last; i3++) {
                        // Table-driven CRC-8 starting from zero: each byte is XORed into the
                        // running value and looked up.
                        computed = CrcTables.crc8Table[computed ^ (data[i3] & 0xff)];
                    }
                    int initialCrc = CrcTables.initialCrc;
                    if (crc == computed) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Codes 0, 3 and 7 fall to -1.
     */
    private static int bitsPerSampleForCode(int code) {
        switch (code) {
            case 1:
                return 8;
            case 2:
                return 12;
            case 4:
                return 16;
            case 5:
                return 20;
            case 6:
                return 24;
            default:
                return -1;
        }
    }

    /**
     * Code 1 gives 192, and codes 2-5 give 576 shifted left, so code 3 gives 1152. Codes 8-15 give
     * 256 shifted left, so code 15 gives 32768. Code 6 reads one byte plus 1 (1-256) and code 7
     * reads two bytes plus 1 (1-65536). Code 0 returns -1.
     */
    public static int blockSizeFor(int i, BitReader2 bitReader2) {
        switch (i) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (i - 2);
            case 6:
                return bitReader2.readUnsignedByte() + 1;
            case 7:
                return bitReader2.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (i - 8);
            default:
                return -1;
        }
    }
}
