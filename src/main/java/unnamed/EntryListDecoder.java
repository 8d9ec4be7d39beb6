/*
 * Parses one table section into a list of entries. Each entry pairs an 8-bit id with a string
 * joined from a prefix, taken from descriptor tag 2 with protocol 3, and a suffix, taken from
 * descriptor tag 21. Entries missing either part are dropped, and null is returned when none
 * remain.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class EntryListDecoder extends BaseEncoder {
    @Override
    public final EntryList createImage(ProgressTracker progressTracker, ByteBuffer srgbBuffer) {
        // Only sections with table id 116 are decoded
        if (srgbBuffer.get() != 116) {
            return null;
        }
        EntryList result;
        // The reader begins at the backing array's first byte, so the 12 skipped bits cover the
        // table id byte and four flag bits before the 12-bit section length.
        BitReader bitReader = new BitReader(srgbBuffer.array(), srgbBuffer.limit());
        bitReader.skipBits(12);
        int sectionLength = bitReader.readBits(12);
        // The length counts from the byte after the length field, and subtracting 4 stops the
        // entry loop before the trailing 4 bytes. For example, a position of 3 with length 40
        // gives 39.
        int dataPosition = (bitReader.getBytePosition() + sectionLength) - 4;
        // Skips fixed header bits, a length-prefixed descriptor block, and a 16-bit field before
        // the entries begin.
        bitReader.skipBits(44);
        bitReader.skipBytes(bitReader.readBits(12));
        bitReader.skipBits(16);
        ArrayList arrayList = new ArrayList<>();
        while (bitReader.getBytePosition() < dataPosition) {
            // Entry layout: 48 skipped bits, an 8-bit id, 4 skipped bits, then the 12-bit byte
            // length of its descriptors.
            bitReader.skipBits(48);
            int entryId = bitReader.readBits(8);
            bitReader.skipBits(4);
            int blockLength = bitReader.readBits(12);
            int blockEnd = bitReader.getBytePosition() + blockLength;
            String str = null;
            String suffix = null;
            while (bitReader.getBytePosition() < blockEnd) {
                int tag = bitReader.readBits(8);
                int length = bitReader.readBits(8);
                int end = bitReader.getBytePosition() + length;
                if (tag == 2) {
                    int protocol = bitReader.readBits(16);
                    bitReader.skipBits(8);
                    // Only protocol 3 yields a prefix. If the loop holds several, the last one
                    // read wins.
                    if (protocol == 3) {
                        while (bitReader.getBytePosition() < end) {
                            int prefixLength = bitReader.readBits(8);
                            byte[] prefixBytes = new byte[prefixLength];
                            bitReader.readBytes(prefixBytes, prefixLength);
                            str = new String(prefixBytes, TextCharsets.DEFAULT);
                            int extensionCount = bitReader.readBits(8);
                            for (int i = 0; i < extensionCount; i++) {
                                bitReader.skipBytes(bitReader.readBits(8));
                            }
                        }
                    }
                } else if (tag == 21) {
                    byte[] suffixBytes = new byte[length];
                    bitReader.readBytes(suffixBytes, length);
                    suffix = new String(suffixBytes, TextCharsets.DEFAULT);
                }
                // Jumping to end skips any unread descriptor bytes and keeps the walk aligned,
                // even for tags that are not handled.
                bitReader.setPosition(end * 8);
            }
            // Realigns to the entry's end even if its descriptors overran or underran the block.
            bitReader.setPosition(blockEnd * 8);
            if (!(str == null || suffix == null)) {
                arrayList.add(new AitControlUrl(entryId, str.concat(suffix)));
            }
        }
        if (arrayList.isEmpty()) {
            result = null;
        } else {
            result = new EntryList(arrayList);
        }
        return result;
    }

    public EntryListDecoder(int i) {
        super(i);
    }
}
