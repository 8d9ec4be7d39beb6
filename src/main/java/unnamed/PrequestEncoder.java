/*
 * Encodes an external privacy context as a single prequest field, whose value create() builds
 * afresh on each encode call.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements Encoder2 {
    public static final PrequestEncoder instance = new PrequestEncoder();
    public static final FieldDescriptor prequestKey = FieldDescriptor.of("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExternalPrivacyContext factory = (ExternalPrivacyContext) obj;
        DataEncoder encoder = (DataEncoder) obj2;
        encoder.add(prequestKey, factory.create());
    }
}
