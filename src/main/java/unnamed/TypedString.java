/*
 * Wraps a string as a TypedEntry that always reports the fixed type code 1852994675.
 */
package unnamed;

public final class TypedString implements TypedEntry {
    public final String value;

    public TypedString(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
