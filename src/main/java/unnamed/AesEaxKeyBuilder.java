/*
 * Validates the inputs for an AES-EAX key through a nested mutable builder. Callers set the public
 * parameters, keyMaterial and optional idRequirement fields, then call build. build checks them in
 * a fixed order, derives the output prefix for the variant and returns a new key object. When a
 * check fails it reports the problem and returns null.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AesEaxKeyBuilder extends BaseHolder {

    public static final class Builder {
        public AesEaxParameters parameters;
        public KeyMaterial keyMaterial;
        public Integer idRequirement;

        public final AesEaxKeyBuilder build() {
            if (((parameters == null) || (keyMaterial == null))) {
                Errors.report("Cannot build without parameters and/or key material");
                return null;
            }

            // The secret's byte length must equal the size the parameters declare; for example,
            // 16-byte parameters reject a 32-byte secret.
            if ((parameters.keySizeBytes != keyMaterial.secret.bytes.length)) {
                Errors.report("Key size mismatch");
                return null;
            }
            // This check and the next one together require an ID requirement exactly when the
            // variant is not NO_ID_VARIANT.
            if ((parameters.variant != AesEaxParameters.Variant.NO_ID_VARIANT)
                    && (idRequirement == null)) {
                Errors.report(
                        "Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            }

            if ((parameters.variant == AesEaxParameters.Variant.NO_ID_VARIANT)
                    && (idRequirement != null)) {
                Errors.report(
                        "Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }

            // Output prefix: empty, or a marker byte followed by the 4-byte ID.
            if (parameters.variant == AesEaxParameters.Variant.NO_ID_VARIANT) {
                ByteArrayWrapper.wrap(new byte[0]);
            } else if (parameters.variant == AesEaxParameters.Variant.ID_BYTE_ZERO) {
                // The prefix is five bytes: marker 0, then the ID big-endian, which is
                // ByteBuffer's default order; ID 1 gives 00 00 00 00 01.
                ByteArrayWrapper.wrap(
                        ByteBuffer.allocate(1 + 4)
                                .put((byte) 0)
                                .putInt(idRequirement).array());
            } else if (parameters.variant == AesEaxParameters.Variant.ID_BYTE_ONE) {
                ByteArrayWrapper.wrap(ByteBuffer.allocate(1 + 4)
                        .put((byte) 1)
                        .putInt(idRequirement).array());
            } else {
                // Any variant other than the three handled above is reported and yields null.
                Messages.append(parameters.variant, "Unknown AesEaxParameters.Variant: ");
                return null;
            }
            return new AesEaxKeyBuilder();
        }
    }
}
