/*
 * Parses an HEVC decoder configuration record into its parameter-set NAL units, its NAL length
 * size, and the width, height, bit depth, pixel aspect ratio and codec string taken from the SPS.
 * It makes two passes over the NAL arrays: the first only adds up lengths to size one buffer, and
 * the second rewinds to the saved position and copies each unit behind a 4-byte start code. Reads
 * past the end surface as ArrayIndexOutOfBoundsException and are rethrown as FailureBase.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final String codecString;
    public final int height;
    /**
     * Empty when the record holds no unit bytes, and otherwise a single byte[] holding every unit
     * back to back.
     */
    public final List<byte[]> nalUnits;
    /**
     * Between 1 and 4, the low two bits of the length byte plus one.
     */
    public final int nalLengthSize;
    public final float pixelAspectRatio;
    /**
     * Width, height and bitDepth stay −1, and codecString stays null, when no SPS array is
     * present.
     */
    public final int width;
    public final int bitDepth;

    public HevcConfig(List list, int nalLengthSize, int width, int height, int bitDepth, float pixelAspectRatio, String codecString) {
        this.nalUnits = list;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecString = codecString;
    }

    public static HevcConfig parse(BitReader2 bitReader2) throws FailureBase {
        try {
            bitReader2.skipBytes(21);
            // The low two bits of byte 21 hold the length size minus one.
            int lengthSizeMinusOne = bitReader2.readUnsignedByte() & 3;
            int arrayCount = bitReader2.readUnsignedByte();
            int startPosition = bitReader2.position;
            int totalLength = 0;
            for (int i = 0; i < arrayCount; i++) {
                // The first pass skips the array-type byte that the second pass reads.
                bitReader2.skipBytes(1);
                int unitCount = bitReader2.readUnsignedShort();
                for (int j = 0; j < unitCount; j++) {
                    int unitLength = bitReader2.readUnsignedShort();
                    // Each unit needs its own length plus 4 bytes for the start code; for example,
                    // units of 24 and 40 bytes give 72.
                    totalLength += unitLength + 4;
                    bitReader2.skipBytes(unitLength);
                }
            }
            // Rewinds to the first array so that the second pass reads the same bytes the first
            // pass measured.
            bitReader2.setPosition(startPosition);
            byte[] buffer = new byte[totalLength];
            int width = -1;
            int height = -1;
            int bitDepth = -1;
            float pixelAspectRatio = 1.0f;
            String codecString = null;
            int bufferPosition = 0;
            for (int i = 0; i < arrayCount; i++) {
                // The low six bits are the NAL unit type, and the two top bits are dropped.
                int unitType = bitReader2.readUnsignedByte() & 0x3f;
                int unitCount = bitReader2.readUnsignedShort();
                for (int j = 0; j < unitCount; j++) {
                    int unitLength = bitReader2.readUnsignedShort();
                    System.arraycopy(NalUnits.START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    // Copies from the reader's current position without moving it, and the
                    // skipBytes call after it then steps past the same unit.
                    System.arraycopy(bitReader2.data, bitReader2.position, buffer, bufferPosition, unitLength);
                    // Type 33 is the sequence parameter set; only the first one is parsed
                    if (unitType == 33 && j == 0) {
                        // The SPS is parsed from the copy in buffer, starting just after its start
                        // code.
                        NalUnits.SpsData spsData = NalUnits.parseH265Sps(buffer, bufferPosition, bufferPosition + unitLength);
                        width = spsData.width;
                        height = spsData.height;
                        bitDepth = spsData.bitDepth;
                        pixelAspectRatio = spsData.pixelAspectRatio;
                        codecString = CodecUtils.hevcCodecString(spsData.profileSpace, spsData.tierFlag, spsData.profileIdc,
                                spsData.profileCompatibilityFlags, spsData.constraintBytes, spsData.levelIdc);
                    }
                    bufferPosition += unitLength;
                    bitReader2.skipBytes(unitLength);
                }
            }
            // A totalLength of 0, meaning no arrays or only empty ones, gives an empty list and
            // not an empty buffer.
            List list = totalLength == 0 ? Collections.EMPTY_LIST : Collections.singletonList(buffer);
            return new HevcConfig(list, lengthSizeMinusOne + 1, width, height, bitDepth, pixelAspectRatio, codecString);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw FailureBase.create("Error parsing HEVC config", e);
        }
    }
}
