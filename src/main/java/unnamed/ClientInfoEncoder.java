/*
 * Writes a ClientInfo into a DataEncoder as two named fields, clientType then androidClientInfo,
 * each under its shared FieldDescriptor. The single INSTANCE keeps no state between calls.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder2 {
  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

  public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");

  public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");

  @Override
  public final void encode(Object instance, Object dataEncoder) throws IOException {
    ClientInfo enc = (ClientInfo)instance;
    DataEncoder clientInfo = (DataEncoder)dataEncoder;
    clientInfo.add(clientTypeKey, enc.clientType());
    clientInfo.add(androidClientInfoKey, enc.androidClientInfo());
  }
}
