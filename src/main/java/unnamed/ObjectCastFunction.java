/*
 * Mapper that returns its argument after casting it to Value, so an argument of any other type
 * throws ClassCastException.
 */
package unnamed;

public final class ObjectCastFunction implements Mapper {
    @Override
    public final Object apply(Object obj) {
        return (Value) obj;
    }
}
