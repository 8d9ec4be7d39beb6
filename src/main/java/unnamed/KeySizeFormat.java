package unnamed;

public final class KeySizeFormat extends GeneratedMessage2<KeySizeFormat, KeySizeFormat.Builder> implements MessageAccessor {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile ProtoParser<KeySizeFormat> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeySizeFormat DEFAULT_INSTANCE = new KeySizeFormat();
    private int keySize_;
    private int version_;

    static {
        GeneratedMessage2.registerDefaultInstance(KeySizeFormat.class, DEFAULT_INSTANCE);
    }

    public static KeySizeFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeySize(KeySizeFormat message, int keySize) {
        message.keySize_ = keySize;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeySizeFormat parseFrom(Bytes data, ExtensionLookup extensions) throws ProtoParseException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final GeneratedMessage2.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public final GeneratedMessage2 getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessage2.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
            case 3:
                return new KeySizeFormat();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<KeySizeFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage2.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Errors.unreachable();
                return null;
        }
    }

    public static final class Builder extends GeneratedMessage2.Builder<KeySizeFormat, Builder> implements MessageAccessor {
        public Builder() {
            super(KeySizeFormat.getDefaultInstance());
        }

        @Override
        public final GeneratedMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final GeneratedMessage2 partialMessage() {
            return buildPartial();
        }
    }
}
