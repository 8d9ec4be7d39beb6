/*
 * Key manager for the KMS AEAD key type. It reports the type URL and REMOTE key material and
 * supplies a KmsAeadKeyFactory. It parses keys as RegistryParamsMessage and accepts a key only if
 * KeyValidators approves its version.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends PrimitiveRegistry {
    @Override
    public final String getKeyType() {
        // The type URL is the identifier that the key type is registered and looked up under;
        // changing it breaks matching with stored keys.
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final PrimitiveRegistry.KeyFactory<KmsKeyFormat, RegistryParamsMessage> keyFactory() {
        return new KmsAeadKeyFactory(KmsKeyFormat.class);
    }

    @Override
    public final KeyTypeInfo.MaterialType keyMaterialType() {
        // REMOTE means the key material is held outside this process.
        return KeyTypeInfo.MaterialType.REMOTE;
    }

    @Override
    public final SourceValue parseKey(CodedInputStream codedInputStream) throws InvalidProtocolBuffer {
        return RegistryParamsMessage.parseFrom(codedInputStream, ExtensionRegistry.empty());
    }

    @Override
    public final void validateKey(SourceValue sourceValue) throws GeneralSecurityException {
        // The version field is the only thing checked here; the params are not validated.
        KeyValidators.validateVersion(((RegistryParamsMessage) sourceValue).getVersion());
    }

    public KmsAeadKeyManager(Class cls, KeyPrimitiveFactory[] keyPrimitiveFactoryArr) {
        super(cls, keyPrimitiveFactoryArr);
    }
}
