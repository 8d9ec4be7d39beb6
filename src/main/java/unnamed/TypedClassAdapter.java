/*
 * A TypedAdapter fixed to BaseEncoder, for the class given at construction.
 */
package unnamed;

public final class TypedClassAdapter extends TypedAdapter<BaseEncoder, Object> {
    public TypedClassAdapter(Class cls) {
        super(cls);
    }
}
