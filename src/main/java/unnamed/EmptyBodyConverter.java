/*
 * Converter that encodes every body as the shared empty byte array and hands its descriptor,
 * schema and holder to the base converter.
 */
package unnamed;

public final class EmptyBodyConverter extends BaseConverter {
   @Override
   public final byte[] encodeBody(Object body) {
      // The body argument is never read, so null and non-null bodies give the same result.
      byte[] bytes = EmptyBytes.EMPTY;
      return bytes;
   }

   public EmptyBodyConverter(Descriptor descriptor, Schema schema, ListenableFutureHolder holder) {
      super(descriptor, schema, holder);
   }
}
