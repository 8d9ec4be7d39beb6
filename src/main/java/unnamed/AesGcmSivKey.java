/*
 * Validates the inputs for an AES-GCM-SIV key through a builder: parameters and key bytes must
 * both be set, the key length must equal parameters.keySizeBytes, and an ID requirement must be
 * given exactly when the variant is not NO_PREFIX.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AesGcmSivKey extends BaseHolder {

    public static final class Builder {
        public AesGcmSivParameters parameters;
        public SecretKeyBytes keyBytes;
        public Integer idRequirement;

        /**
         * Each failed check calls KeyErrors.fail and then returns null, which is reached only if
         * fail returns; the checks run in order, so missing inputs are reported before a size
         * mismatch, and a size mismatch before any ID requirement problem.
         */
        public final AesGcmSivKey build() {
            if (this.parameters == null || this.keyBytes == null) {
                KeyErrors.fail("Cannot build without parameters and/or key material");
                return null;
            } else if (this.parameters.keySizeBytes != this.keyBytes.bytes.data.length) {
                KeyErrors.fail("Key size mismatch");
                return null;
            } else {
                AesGcmSivParameters params = this.parameters;
                AesGcmSivParameters.Variant variant = params.variant;
                if (variant != AesGcmSivParameters.Variant.NO_PREFIX && this.idRequirement == null) {
                    KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                } else if (variant == AesGcmSivParameters.Variant.NO_PREFIX && this.idRequirement != null) {
                    KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                } else if (variant == AesGcmSivParameters.Variant.NO_PREFIX) {
                    PrefixBytes.of(new byte[0]);
                } else if (variant == AesGcmSivParameters.Variant.CRUNCHY) {
                    // Prefixes are five bytes, a marker byte (0 for CRUNCHY, 1 for TINK) followed
                    // by the ID in ByteBuffer's default big-endian order, so ID 0x01020304 under
                    // TINK gives 01 01 02 03 04; NO_PREFIX uses an empty array.
                    PrefixBytes.of(ByteBuffer.allocate(5).put((byte) 0).putInt(this.idRequirement.intValue()).array());
                } else if (variant == AesGcmSivParameters.Variant.TINK) {
                    PrefixBytes.of(ByteBuffer.allocate(5).put((byte) 1).putInt(this.idRequirement.intValue()).array());
                } else {
                    ErrorMessages.unknownValue(this.parameters.variant, "Unknown AesGcmSivParameters.Variant: ");
                    return null;
                }
                return new AesGcmSivKey();
            }
        }
    }
}
