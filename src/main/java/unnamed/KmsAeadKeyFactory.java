/*
 * Key factory for KMS AEAD keys. It turns a parsed KmsKeyFormat into a RegistryParamsMessage that
 * carries the format as its params and has a cleared version. It also parses key formats from a
 * protobuf stream.
 */
package unnamed;

public final class KmsAeadKeyFactory extends PrimitiveRegistry.KeyFactory {
    @Override
    public final SourceValue createKey(SourceValue sourceValue) {
        KmsKeyFormat keyFormat = (KmsKeyFormat) sourceValue;
        MessageBase.GeneratedMessageLiteBuilder newBuilder = RegistryParamsMessage.newBuilder();
        // The copyOnWrite call before each setter makes the builder's instance a private mutable
        // copy, so the default instance is never changed.
        newBuilder.copyOnWrite();
        RegistryParamsMessage.setParams((RegistryParamsMessage) newBuilder.instance, keyFormat);
        newBuilder.copyOnWrite();
        RegistryParamsMessage.clearVersion((RegistryParamsMessage) newBuilder.instance);
        return (RegistryParamsMessage) newBuilder.build();
    }

    @Override
    public final SourceValue parseKeyFormat(CodedInputStream codedInputStream) throws InvalidProtocolBuffer {
        // Parsing uses an empty extension registry, so any extensions in the stream are not
        // resolved.
        return KmsKeyFormat.parseFrom(codedInputStream, ExtensionRegistry.empty());
    }

    @Override
    public final void validateKeyFormat(SourceValue sourceValue) {
        // The cast is the only check, so passing anything other than a KmsKeyFormat throws
        // ClassCastException.
        KmsKeyFormat keyFormat = (KmsKeyFormat) sourceValue;
    }

    public KmsAeadKeyFactory(Class cls) {
        super(cls);
    }
}
