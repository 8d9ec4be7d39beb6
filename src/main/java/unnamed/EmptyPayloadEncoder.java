/*
 * Encoder for the empty request-payload variant: it casts the input to
 * RequestPayload.Variant.Empty and returns the shared EncodedPayloads.EMPTY bytes. Any other input
 * throws ClassCastException.
 */
package unnamed;

public final class EmptyPayloadEncoder extends BaseConverter {
    public EmptyPayloadEncoder(
            final ConverterContext context, final ConverterOptions options, final ConverterCallback callback) {
        super(context, options, callback);
    }
    
    @Override
    public final byte[] encode(final Object o) {
        final RequestPayload.Variant.Empty payload = (RequestPayload.Variant.Empty) o;
        return EncodedPayloads.EMPTY;
    }
}
