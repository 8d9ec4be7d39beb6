/*
 * Represents an HMAC key as its parameters plus an output prefix derived from the variant and an
 * optional ID. Builder.build checks the parameters and key material, then computes the prefix and
 * creates the key. The key material is used only for its length check and is not kept in the
 * HmacKey.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class HmacKey extends Key {

    public final HmacParameters parameters;
    public final ByteArrayWrapper outputPrefix;

    public HmacKey(HmacParameters parameters, ByteArrayWrapper outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public final ByteArrayWrapper getOutputPrefix() {
        return this.outputPrefix;
    }

    @Override
    public final Parameters getParameters() {
        return this.parameters;
    }

    public static final class Builder {

        public HmacParameters parameters;
        public KeyMaterial keyMaterial;
        public Integer idRequirement;

        /**
         * parameters and keyMaterial must be set before build. idRequirement must be set exactly
         * when the variant is not NO_PREFIX. Each failed check calls Validations.fail, and the
         * return null after it runs only if that call returns.
         */
        public final HmacKey build() {
            ByteArrayWrapper wrapped;
            HmacParameters params = this.parameters;
            // The null checks come first so that the size check below can dereference both
            // objects.
            if (params == null || this.keyMaterial == null) {
                Validations.fail("Cannot build without parameters and/or key material");
                return null;
            }
            // Example: a keySize of 32 with 16 bytes of material fails here.
            if (params.keySize != this.keyMaterial.bytes.data.length) {
                Validations.fail("Key size mismatch");
                return null;
            }
            HmacParameters.Variant variant = params.variant;
            if (variant != HmacParameters.Variant.NO_PREFIX && this.idRequirement == null) {
                Validations.fail(
                    "Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            }
            if (variant == HmacParameters.Variant.NO_PREFIX && this.idRequirement != null) {
                Validations.fail(
                    "Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
            if (variant == HmacParameters.Variant.NO_PREFIX) {
                wrapped = ByteArrayWrapper.wrap(new byte[0]);
            } else if (variant == HmacParameters.Variant.CRUNCHY || variant == HmacParameters.Variant.LEGACY) {
                // The prefix is 5 bytes: a marker byte, then the ID in big-endian order, which is
                // ByteBuffer's default. Example: TINK with ID 1 gives 01 00 00 00 01, while
                // CRUNCHY or LEGACY with ID 1 gives 00 00 00 00 01.
                wrapped =
                    ByteArrayWrapper.wrap(
                        ByteBuffer.allocate(5)
                            .put((byte) 0)
                            .putInt(this.idRequirement.intValue())
                            .array());
            } else if (variant == HmacParameters.Variant.TINK) {
                wrapped =
                    ByteArrayWrapper.wrap(
                        ByteBuffer.allocate(5)
                            .put((byte) 1)
                            .putInt(this.idRequirement.intValue())
                            .array());
            } else {
                ErrorReporter.report(this.parameters.variant, "Unknown HmacParameters.Variant: ");
                return null;
            }
            return new HmacKey(this.parameters, wrapped);
        }
    }
}
