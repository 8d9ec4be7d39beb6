/*
 * Singleton encoder that writes a batched log request by adding its list of log requests to the
 * data encoder context, under the field named logRequest.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements Encoder2 {
   public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
   public static final FieldDescriptor logRequestField = FieldDescriptor.of("logRequest");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      BatchedLogRequest request = (BatchedLogRequest) value;
      ((DataEncoder) context).add(logRequestField, request.getLogRequests());
   }
}
