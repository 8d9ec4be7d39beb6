/*
 * Singleton encoder that writes an ExperimentIds value into the encoder context as two named
 * fields, clearBlob and then encryptedBlob. Both field descriptors are created once and shared by
 * every call.
 */
package unnamed;

import java.io.IOException;

public final class CryptoBlobEncoder implements Encoder2 {

    public static final CryptoBlobEncoder INSTANCE = new CryptoBlobEncoder();
    public static final FieldDescriptor CLEAR_BLOB_DESCRIPTOR = FieldDescriptor.of("clearBlob");
    public static final FieldDescriptor ENCRYPTED_BLOB_DESCRIPTOR = FieldDescriptor.of("encryptedBlob");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of the wrong type fail with ClassCastException before any field is added.
        ExperimentIds experimentIds = (ExperimentIds) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.add(CLEAR_BLOB_DESCRIPTOR, experimentIds.getClearBlob());
        encoderContext.add(ENCRYPTED_BLOB_DESCRIPTOR, experimentIds.getEncryptedBlob());
    }
}
