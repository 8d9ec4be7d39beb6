/*
 * Converter whose serialize casts the value to LoadState2.Status2.Success, which throws
 * ClassCastException for other types, and otherwise returns the shared empty byte array;
 * construction passes straight to BaseConverter.
 */
package unnamed;

public final class ByteArraySerializer2 extends BaseConverter {
    @Override
    public final byte[] serialize(Object value) {
        LoadState2.Status2.Success success = (LoadState2.Status2.Success) value;
        return EmptyBytes.EMPTY;
    }

    public ByteArraySerializer2(Descriptor descriptor, Schema schema, ListenableFutureHolder holder) {
        super(descriptor, schema, holder);
    }
}
