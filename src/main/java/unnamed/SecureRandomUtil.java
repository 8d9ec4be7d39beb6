/*
 * Fills fresh byte arrays from a SecureRandom kept per thread, so threads never share one
 * generator instance.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomUtil {
    public static final ThreadLocal<Random> secureRandomHolder = new ThreadLocal<Random>() {
        @Override // java.lang.ThreadLocal
        public final Random initialValue() {
            // Each thread's generator is created on that thread's first get, and one long is drawn
            // and discarded right away.
            Random random = new SecureRandom();
            random.nextLong();
            return random;
        }
    };

    public static byte[] randomBytes(int count) {
        // A count of 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        byte[] salt = new byte[count];
        secureRandomHolder.get().nextBytes(salt);
        return salt;
    }
}
