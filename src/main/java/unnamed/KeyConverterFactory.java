/*
 * Casts the source value to xg, which throws ClassCastException for any other type, and builds a
 * new vg from two values read off it.
 */
package unnamed;

public final class KeyConverterFactory extends KeyPrimitiveFactory {
    public KeyConverterFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(SourceValue sourceValue) {
        xg source = (xg) sourceValue;
        return new vg(source.E().s(), source.F().D());
    }
}
