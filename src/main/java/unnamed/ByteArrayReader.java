/*
 * Keeps a byte array through ByteArrayBase and creates a ByteArrayReaderImpl for each given array
 * and start index.
 */
package unnamed;

public final class ByteArrayReader extends ByteArrayBase {

    public ByteArrayReader(byte[] buffer) {
        super(buffer);
    }

    @Override
    public final ByteReader createReader(byte[] value, int index) {
        return new ByteArrayReaderImpl(value, index);
    }
}
