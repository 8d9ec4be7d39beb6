/*
 * Abstract supplier of a boxed Integer, so an implementation is free to return null.
 */
package unnamed;

public abstract class NullableIntSource {
    public abstract Integer getValue();
}
