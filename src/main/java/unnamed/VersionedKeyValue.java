package unnamed;

public final class VersionedKeyValue extends GeneratedMessage2<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageMarker {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile ProtoParser<VersionedKeyValue> PARSER;
    private ByteSequence keyValue_;
    private int version_;

    public static final class Builder extends GeneratedMessageLiteBuilder<VersionedKeyValue, Builder> implements MessageMarker {
        public Builder() {
            super(VersionedKeyValue.defaultInstance());
        }

        @Override
        public final GeneratedMessage2 defaultInstanceForType() {
            return this.defaultMessage;
        }

        @Override
        public final GeneratedMessage2 buildMessage() {
            return buildPartialMessage();
        }
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteSequence.Literal literal) {
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = literal;
    }

    public static VersionedKeyValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        versionedKeyValue.version_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteSequence bytes, ExtensionLookup extensionLookup) throws InvalidMessageException {
        return parseMessage(DEFAULT_INSTANCE, bytes, extensionLookup);
    }

    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final GeneratedMessageLiteBuilder toBuilderType() {
        return makeBuilder();
    }

    @Override
    public final GeneratedMessage2 defaultInstanceForType() {
        return defaultForType();
    }

    @Override
    public final Object dispatch(MessageOperation operation) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                ProtoErrors.unsupported();
                return null;
        }
    }

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        GeneratedMessage2.registerDefault(VersionedKeyValue.class, versionedKeyValue);
    }

    public VersionedKeyValue() {
        this.keyValue_ = ByteSequence.EMPTY;
    }
}
