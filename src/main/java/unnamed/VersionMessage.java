package unnamed;

public final class VersionMessage extends GeneratedMessage2<VersionMessage, VersionMessage.Builder>
    implements MessageOrBuilder {

    private static volatile Parser<VersionMessage> PARSER;

    public static final int VERSION_FIELD_NUMBER = 1;

    private int version_;

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final VersionMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new VersionMessage();
        GeneratedMessage2.registerDefaultInstance(VersionMessage.class, DEFAULT_INSTANCE);
    }

    public static VersionMessage parseFrom(
        CodedInputStream codedInputStream,
        ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBuffer {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE,
            codedInputStream, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage2.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"version_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new VersionMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<VersionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage2.MessageParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Errors.throwUnsupported();
                return null;
        }
    }

    public static final class Builder extends
        GeneratedMessage2.GeneratedMessageLiteBuilder<VersionMessage, Builder>
        implements MessageOrBuilder {
        @Override
        public final GeneratedMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final GeneratedMessage2 build() {
            return buildPartial();
        }

        public Builder(GeneratedMessage2 defaultInstance) {
            super(defaultInstance);
        }
    }

    @Override
    public final GeneratedMessage2.GeneratedMessageLiteBuilder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public final GeneratedMessage2 getDefaultInstanceForType() {
        return lookupDefaultInstance();
    }
}
