/*
 * Holds a private copy of some bytes. Equality, hashing and printing all use the copied contents,
 * so two wrappers of equal bytes compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper {
  public final byte[] bytes;

  /**
   * Copies the first length bytes, so later writes to data do not reach this copy. A length above
   * data.length makes System.arraycopy throw, and a negative one fails at the allocation.
   */
  public ByteArrayWrapper(byte[] data, int length) {
    this.bytes = new byte[length];
    System.arraycopy(data, 0, this.bytes, 0, length);
  }

  public static ByteArrayWrapper wrap(byte[] data) {
    if (data != null) {
      int length = data.length;
      return new ByteArrayWrapper(data, length);
    }
    // A null array goes to Assertions.fail; if that returns, wrap returns null.
    Assertions.fail("data must be non-null");
    return null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ByteArrayWrapper)) {
      return false;
    }
    return Arrays.equals(((ByteArrayWrapper) obj).bytes, this.bytes);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(this.bytes);
  }

  @Override
  public final String toString() {
    return "Bytes(" + HexCodec.bytesToHex(this.bytes) + ")";
  }
}
