/*
 * Decides once, when the class loads, whether code runs on a real Android runtime. isAndroidDevice
 * is true only when libcore.io.Memory can be loaded and the Robolectric class cannot.
 */
package unnamed;

public final class PlatformDetector {
    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    public static boolean isAndroidDevice() {
        return memoryClass != null && !isRobolectric;
    }

    static {
        Class<?> clazz = null;
        Class<?> memory = null;
        // Catching Throwable means any loading failure, not only ClassNotFoundException, leaves
        // the probe result null.
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        memoryClass = memory;
        try {
            clazz = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        isRobolectric = clazz != null;
    }
}
