/*
 * Adds a static int, zero, assigned in a static block so callers don't inline it.
 */
package unnamed;

public final class DefaultConstants extends ConstantsBase {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
