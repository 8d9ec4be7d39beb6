/*
 * Pairs a MessageDigest with a byte count and a public finished flag that starts false. Only
 * finished can change after construction.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHasher {
    public boolean finished;
    public final MessageDigest digest;
    public final int bytes;

    public DigestHasher(MessageDigest digest, int bytes) {
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.digest = digest;
        this.bytes = bytes;
    }
}
