/*
 * Validates a builder's AES-GCM parameters, key material and optional ID requirement, and returns
 * a new key when they agree. Each failed check goes to KeyErrors.report or
 * ValueErrors.reportWithValue, and build then returns null. For prefixed variants the ID is packed
 * into a five-byte prefix before the key is returned.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AesGcmKey extends BaseHolder {

    /**
     * Fields are public and are set directly before build is called; build only reads them.
     */
    public static final class Builder {
        public AesGcmParameters parameters;
        public KeyMaterial keyMaterial;
        public Integer idRequirement;

        public final AesGcmKey build() {
            AesGcmParameters params;
            KeyMaterial material;
            params = this.parameters;
            if (params != null)
            {
                material = this.keyMaterial;
                if (material != null)
                {
                    // The declared key size must equal the material's byte length; for example,
                    // parameters of 16 bytes with 32 bytes of material are rejected.
                    if (params.keySizeBytes != material.bytes.array.length)
                    {
                        KeyErrors.report("Key size mismatch");
                        return null;
                    }
                    // Passes only when the variant is NO_PREFIX or an ID is given, so a prefixed
                    // variant without an ID is rejected.
                    if (params.variant == AesGcmParameters.Variant.NO_PREFIX || idRequirement != null)
                    {
                        // Passes unless the variant is NO_PREFIX while an ID is given.
                        if (params.variant != AesGcmParameters.Variant.NO_PREFIX || idRequirement == null)
                        {
                            if (params.variant == AesGcmParameters.Variant.NO_PREFIX)
                            {
                                ByteArrayWrapper.wrap(new byte[0]);
                            } else
                            {
                                if (params.variant == AesGcmParameters.Variant.PREFIX_ZERO)
                                {
                                    // The prefix is marker byte 0 followed by the ID in big-endian
                                    // order, which is ByteBuffer's default; ID 258 gives 00 00 00
                                    // 01 02.
                                    ByteBuffer bytebuffer = ByteBuffer.allocate(5).put((byte)0).putInt(idRequirement.intValue());
                                    ByteArrayWrapper.wrap(bytebuffer.array());
                                } else
                                if (params.variant == AesGcmParameters.Variant.PREFIX_ONE)
                                {
                                    // Same layout, with marker byte 1.
                                    ByteBuffer bytebuffer1 = ByteBuffer.allocate(5).put((byte)1).putInt(idRequirement.intValue());
                                    ByteArrayWrapper.wrap(bytebuffer1.array());
                                } else
                                {
                                    ValueErrors.reportWithValue(parameters.variant, "Unknown AesGcmParameters.Variant: ");
                                    return null;
                                }
                            }
                            return new AesGcmKey();
                        }
                        KeyErrors.report("Cannot create key with ID requirement with parameters without ID requirement");
                        return null;
                    }
                    KeyErrors.report("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
            }
            KeyErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
    }
}
