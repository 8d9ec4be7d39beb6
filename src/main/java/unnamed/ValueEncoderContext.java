/*
 * Encodes booleans and strings; each write returns a context for chaining.
 */
package unnamed;

import java.io.IOException;

public interface ValueEncoderContext {
   ValueEncoderContext writeBoolean(boolean value) throws IOException;

   ValueEncoderContext writeString(String value) throws IOException;
}
