package unnamed;

public final class RegistryParamsMessage extends GeneratedMessage2<RegistryParamsMessage, RegistryParamsMessage.Builder> implements MessageOrBuilder {
    private static final RegistryParamsMessage DEFAULT_INSTANCE;
    private static volatile Parser<RegistryParamsMessage> PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private RegistryParams params_;
    private int version_;

    static {
        RegistryParamsMessage defaultInstance = new RegistryParamsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(RegistryParamsMessage.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RegistryParamsMessage parseFrom(CodedInputStream rewriteData, ExtensionRegistry rewriteStart) throws InvalidProtocolBufferException {
        return GeneratedMessage2.parseMessage(DEFAULT_INSTANCE, rewriteData, rewriteStart);
    }

    public static RegistryParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getVersion() {
        return this.version_;
    }

    public static void clearVersion(RegistryParamsMessage instance) {
        instance.version_ = 0;
    }

    public RegistryParams getParams() {
        RegistryParams params = this.params_;
        return params == null ? RegistryParams.getDefaultInstance() : params;
    }

    public static void setParams(RegistryParamsMessage instance, RegistryParams result) {
        instance.getClass();
        result.getClass();
        instance.params_ = result;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage2.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = {"version_", "params_"};
                RegistryParamsMessage registryParamsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(registryParamsMessage, "", fieldNames);
            case 3:
                return new RegistryParamsMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RegistryParamsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RegistryParamsMessage.class) {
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

    @Override
    public final GeneratedMessage2.GeneratedMessageLiteBuilder newBuilderForType() {
        return createNewBuilder();
    }

    @Override
    public final GeneratedMessage2 getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    public static final class Builder extends GeneratedMessage2.GeneratedMessageLiteBuilder<RegistryParamsMessage, Builder> implements MessageOrBuilder {
        public Builder() {
            super(RegistryParamsMessage.getDefaultInstance());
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
