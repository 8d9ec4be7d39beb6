/*
 * Pairs a PrimitiveRegistry with one primitive class it supports, and turns serialized key-format
 * bytes into a KeyDataProto. The constructor rejects any class the registry has no factory for,
 * except Void. createKeyProto parses and validates the format, creates a key, and records the
 * registry's key type, the serialized key and the material type in a built proto.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveKeyWrapper<PrimitiveT, KeyProtoT extends SourceValue> {
    public final PrimitiveRegistry<KeyProtoT> keyManager;
    public final Class<PrimitiveT> primitiveClass;

    public PrimitiveKeyWrapper(PrimitiveRegistry<KeyProtoT> registry, Class<PrimitiveT> cls) {
        if (!registry.factories.keySet().contains(cls) && !Void.class.equals(cls)) {
            IllegalArgumentErrors.throwIllegal(TextConcat.of("Given internalKeyMananger ", registry.toString(), " does not support primitive class ", cls.getName()));
            throw null;
        }
        this.keyManager = registry;
        this.primitiveClass = cls;
    }

    public final KeyDataProto createKeyProto(ByteBlock keyFormatBytes) throws GeneralSecurityException {
        PrimitiveRegistry<KeyProtoT> registry = this.keyManager;
        try {
            PrimitiveRegistry.KeyFactory<?, KeyProtoT> factory = registry.keyFactory();
            // Parse, then validate, then create: validation sees the parsed format before any key
            // is built, so an invalid format stops before key creation.
            SourceValue keyFormat = factory.parseKeyFormat(keyFormatBytes);
            ((PrimitiveRegistry.KeyFactory) factory).validateKeyFormat(keyFormat);
            KeyProtoT key = (KeyProtoT) ((PrimitiveRegistry.KeyFactory) factory).createKey(keyFormat);
            GeneratedProto.Builder builder = KeyDataProto.newBuilder();
            String keyType = registry.keyType();
            // ensureMutable is called before each setter on builder.message, so every write goes
            // to a mutable message.
            builder.ensureMutable();
            KeyDataProto.setTypeUrl((KeyDataProto) builder.message, keyType);
            ByteBlock.Literal value = ((SerializableMessage) key).toBytes();
            builder.ensureMutable();
            KeyDataProto.setValue((KeyDataProto) builder.message, value);
            KeyDataProto.MaterialType materialType = registry.materialType();
            builder.ensureMutable();
            KeyDataProto.setMaterialType((KeyDataProto) builder.message, materialType);
            return (KeyDataProto) builder.build();
        } catch (InvalidProtocolBuffer e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }
}
