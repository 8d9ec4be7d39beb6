/*
 * Stateless encoder, used through its single INSTANCE, that writes compliance data as two named
 * fields, privacy context and then product id origin, each through the data encoder's generic add.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyContextEncoder implements Encoder2 {
   public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
   public static final FieldDescriptor privacyContextKey = FieldDescriptor.of("privacyContext");
   public static final FieldDescriptor productIdOriginKey = FieldDescriptor.of("productIdOrigin");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      ComplianceData data = (ComplianceData)value;
      DataEncoder encoder = (DataEncoder)context;
      encoder.add(privacyContextKey, data.getPrivacyContext());
      encoder.add(productIdOriginKey, data.getProductIdOrigin());
   }
}
