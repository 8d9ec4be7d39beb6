/*
 * Converter whose encode accepts only an empty message body; any other type fails the cast. It
 * always returns the shared empty byte array.
 */
package unnamed;

import retrofit2.http.Body;

public final class ProtoEncoder extends BaseConverter {
   @Override
   public final byte[] encode(Object value) {
      ProtoMessage.Body.Empty message = (ProtoMessage.Body.Empty)value;
      return EmptyArrays.EMPTY_BYTES;
   }

   public ProtoEncoder(Descriptor descriptor, Schema schema, ListenableFutureHolder holder) {
      super(descriptor, schema, holder);
   }
}
