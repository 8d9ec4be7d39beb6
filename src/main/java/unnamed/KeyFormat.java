package unnamed;

public final class KeyFormat extends GeneratedMessage2<KeyFormat, KeyFormat.KeyFormatBuilder> implements MessageLike {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    private static volatile MessageParser<KeyFormat> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        GeneratedMessage2.registerDefault(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage2.MethodKind method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage2.DefaultParser<>();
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

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(InputReader data, ExtensionLookup extensionRegistry) throws InvalidProtocolBuffer {
        return GeneratedMessage2.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    @Override
    public final GeneratedMessage2.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public final GeneratedMessage2 getDefaultInstanceForType() {
        return defaultMessage();
    }

    public static final class KeyFormatBuilder extends GeneratedMessage2.Builder<KeyFormat, KeyFormatBuilder> implements MessageLike {
        public KeyFormatBuilder() {
            super(KeyFormat.getDefaultInstance());
        }

        @Override
        public final GeneratedMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final GeneratedMessage2 buildPartialForType() {
            return buildPartial();
        }
    }
}
