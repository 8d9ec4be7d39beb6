/*
 * Shared helpers for protocol-buffer-style code: the UTF-8 charset, a shared empty byte array, a
 * null check and a long hash, plus the small interfaces that generated types implement.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoUtil {
    public static final byte[] EMPTY_BYTE_ARRAY;
    public static final Charset UTF8;

    public interface Initializable {
        boolean isInitialized();
    }

    public interface NumberedEnum {
        int getNumber();
    }

    public interface ProtoList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        boolean isMutable();

        ProtoList<E> mutableCopyWithCapacity(int i);
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Assertions.failNull(str);
        }
    }

    /**
     * Folds the high 32 bits into the low 32 bits with XOR. Example: 0x100000001L gives 1 ^ 1 = 0
     * in the low word, so the result is 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    static {
        // Only UTF8 and EMPTY_BYTE_ARRAY are kept; the other charset lookups and the buffer wrap
        // are discarded.
        Charset.forName("US-ASCII");
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] bArr = new byte[0];
        EMPTY_BYTE_ARRAY = bArr;
        ByteBuffer.wrap(bArr);
        // A reader over the empty array with a limit of 0 is built once at class load. Any
        // InvalidProtoException it raises is rethrown.
        CodedReader.ArrayReader reader = new CodedReader.ArrayReader(bArr, 0, 0, false);
        try {
            reader.pushLimit(0);
        } catch (InvalidProtoException e) {
            Exceptions.rethrow(e);
        }
    }
}
