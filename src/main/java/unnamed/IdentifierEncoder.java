/*
 * Encoder that writes a session user's id under the identifier field key. The shared instance and
 * the key are created when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder2 {
   public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
   public static final FieldKey IDENTIFIER = FieldKey.of("identifier");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      CrashReport.Session.SessionUser user = (CrashReport.Session.SessionUser)value;
      ((EncoderContext)context).add(IDENTIFIER, user.getId());
   }
}
