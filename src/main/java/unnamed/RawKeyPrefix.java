/*
 * Holds one shared zero-length byte array, so callers need not allocate their own.
 */
package unnamed;

public final class RawKeyPrefix {
    public static final byte[] EMPTY = new byte[0];
}
