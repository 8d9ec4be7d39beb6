package unnamed;

public final class VersionedKeyValue3 extends GeneratedMessage2<VersionedKeyValue3, VersionedKeyValue3.VersionedKeyValueBuilder> implements MessageContract {
    private static final VersionedKeyValue3 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile ProtoParser<VersionedKeyValue3> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private ByteSequence keyValue_ = ByteSequence.EMPTY;

    public static final class VersionedKeyValueBuilder extends GeneratedMessage2.MessageBuilder<VersionedKeyValue3, VersionedKeyValueBuilder> implements MessageContract {
        public VersionedKeyValueBuilder() {
            super(VersionedKeyValue3.getDefaultInstance());
        }

        @Override
        public final GeneratedMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final GeneratedMessage2 buildPartial() {
            return buildPartialMessage();
        }
    }

    static {
        VersionedKeyValue3 instance = new VersionedKeyValue3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(VersionedKeyValue3.class, instance);
    }

    public static void clearVersion(VersionedKeyValue3 versionedKeyValue3) {
        versionedKeyValue3.version_ = 0;
    }

    public static VersionedKeyValue3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValue(VersionedKeyValue3 versionedKeyValue3, ByteSequence.Literal keyValue) {
        versionedKeyValue3.getClass();
        versionedKeyValue3.keyValue_ = keyValue;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue3 parseFrom(ByteSequence byteSequence, ExtensionRegistry2 extensionRegistry) throws InvalidMessageException {
        return GeneratedMessage2.parseMessage(DEFAULT_INSTANCE, byteSequence, extensionRegistry);
    }

    @Override // unnamed.GeneratedMessage2
    public final GeneratedMessage2.MessageBuilder newBuilderForType() {
        return builderForType();
    }

    @Override // unnamed.GeneratedMessage2
    public final GeneratedMessage2 getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override // unnamed.GeneratedMessage2
    public final Object dynamicMethod(GeneratedMessage2.MethodToInvoke methodToInvoke) {
        int ordinal = methodToInvoke.ordinal();
        VersionedKeyValue3 versionedKeyValue3 = DEFAULT_INSTANCE;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(versionedKeyValue3, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue3();
            case 4:
                return new VersionedKeyValueBuilder();
            case 5:
                return versionedKeyValue3;
            case 6:
                ProtoParser<VersionedKeyValue3> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage2.MessageParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Errors.unsupported();
                return null;
        }
    }
}
