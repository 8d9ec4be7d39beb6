/*
 * Holds a single constant, DEFAULT, set to 0 in the static initializer.
 */
package unnamed;

public final class Defaults3 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Defaults3.class.getClassLoader();
    }
}
