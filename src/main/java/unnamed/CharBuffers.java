/*
 * Holds one lazily created char array for each thread, so callers can reuse scratch space without
 * sharing it across threads.
 */
package unnamed;

public final class CharBuffers {
    // Per-thread scratch buffer of 1024 chars
    public static final ThreadLocal<char[]> threadBuffer = new ThreadLocal<char[]>() {
        @Override
        public final char[] initialValue() {
            return new char[1024];
        }
    };
}
