/*
 * Keeps the full byte array for getBytes while handing the base class a 25-byte copy.
 */
package unnamed;

import java.util.Arrays;

public final class TruncatedBytesHolder extends ByteWrapper {
    public final byte[] bytes;

    public TruncatedBytesHolder(final byte[] bytes) {
        // Input shorter than 25 bytes is zero-padded by copyOfRange.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override // unnamed.ByteWrapper
    public final byte[] getBytes() {
        return this.bytes;
    }
}
