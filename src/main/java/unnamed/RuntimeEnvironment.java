package unnamed;

/**
 * Both class lookups run once, in the static initializer, so the result of isAndroidRuntime never
 * changes afterwards.
 */
public final class RuntimeEnvironment {
    public static final Class<?> memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class<?> memClass = null;
        // Throwable is caught so that a missing class or a linkage error leaves the field null.
        try {
            memClass = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }
        memoryClass = memClass;
        Class<?> robolectricClass = null;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }
        robolectricPresent = robolectricClass != null;
    }

    /**
     * Checks whether libcore's Memory class is available while Robolectric is not on the classpath.
     *
     * @return true if a real android runtime seems to be present
     */
    public static boolean isAndroidRuntime() {
        return memoryClass != null && !robolectricPresent;
    }
}
