/*
 * Reads 16-bit values from a window of a ByteBuffer starting at offset, with a bounds check
 * against size.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FlatTable {

    public int version;
    public ByteBuffer buffer;
    public int offset;
    public int size;

    public FlatTable() {
        if (FlatTableCache.INSTANCE == null) {
            FlatTableCache.INSTANCE = new FlatTableCache();
        }
    }

    public final int readShort(int index) {
        // An index at or past size returns 0 without touching the buffer. Otherwise the index is
        // added to offset to get an absolute position.
        return index < this.size ? this.buffer.getShort(this.offset + index) : 0;
    }
}
