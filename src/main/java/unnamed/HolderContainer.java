/*
 * Outer class whose only member is an empty static nested Holder type.
 */
package unnamed;

public final class HolderContainer {
    public static final class Holder {
    }
}
