package unnamed;

import sun.misc.Unsafe;

public final class UnsafeCas {
    /**
     * Returns false only once the field holds something other than expect, compared by identity,
     * not equals.
     */
    public static boolean casObject(Unsafe unsafe, CasTarget obj, long offset, Object expect, Object update) {
        // Retry while the field still holds the expected value
        do {
            if (unsafe.compareAndSwapObject(obj, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(obj, offset) == expect);
        return false;
    }
}
