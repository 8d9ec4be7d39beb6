package unnamed;

public final class IvSizeConfig extends GeneratedMessage2<IvSizeConfig, IvSizeConfig.Builder> implements MessageOrBuilder {
    public static final int IV_SIZE_FIELD_NUMBER = 1;
    private static final IvSizeConfig DEFAULT_INSTANCE;
    private static volatile Parser<IvSizeConfig> PARSER;
    private int ivSize_;

    static {
        IvSizeConfig instance = new IvSizeConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(IvSizeConfig.class, instance);
    }

    public static IvSizeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDefaultIvSize(IvSizeConfig config) {
        config.ivSize_ = 16;
    }

    public static IvSizeConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        IvSizeConfig defaultInstance = DEFAULT_INSTANCE;
        return (Builder) defaultInstance.createBuilder();
    }

    public final int getIvSize() {
        return this.ivSize_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[] { "ivSize_" };
                IvSizeConfig instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", fields);
            }
            case 3:
                return new IvSizeConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<IvSizeConfig> parser = PARSER;
                if (parser == null) {
                    Parser messageParser;
                    // Double-checked creation of the shared parser
                    synchronized (IvSizeConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessage2.MessageParser<>();
                            PARSER = messageParser;
                        }
                    }
                    return messageParser;
                }
                return parser;
            }
            default:
                Errors.unreachable();
                return null;
        }
    }

    @Override
    public final GeneratedMessage2 getDefaultInstanceForType() {
        return getDefaultInstanceInternal();
    }

    @Override
    public final GeneratedMessage2.GeneratedMessageLiteBuilder newBuilderForType() {
        return newBuilderInternal();
    }

    public static final class Builder extends GeneratedMessage2.GeneratedMessageLiteBuilder<IvSizeConfig, Builder> implements MessageOrBuilder {
        public Builder() {
            super(IvSizeConfig.getDefaultInstance());
        }

        @Override
        public final GeneratedMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final GeneratedMessage2 buildMessage() {
            return buildPartial();
        }
    }
}
