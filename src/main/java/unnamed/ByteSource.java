/*
 * Interface for reading bytes into a given region of a caller's buffer.
 */
package unnamed;

public interface ByteSource {
    int read(byte[] buffer, int offset, int length);
}
