/*
 * Carries a ByteBuffer as a pz8.a subtype and exposes it through buffer.
 */
package unnamed

import java.nio.ByteBuffer

public class ByteBufferPayload(
    public val buffer: ByteBuffer,
) : pz8.a()
