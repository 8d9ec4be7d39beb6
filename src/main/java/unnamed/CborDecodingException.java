/*
 * Signals a failure to decode a CBOR value from bytes, as an IOException carrying either a message
 * or a cause.
 */
package unnamed;

import java.io.IOException;

public final class CborDecodingException extends IOException {
   public CborDecodingException(String message) {
      super(message);
   }

   public CborDecodingException(Exception cause) {
      super("Error in decoding CborValue from bytes", cause);
   }
}
