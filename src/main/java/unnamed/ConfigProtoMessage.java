package unnamed;

public final class ConfigProtoMessage extends GeneratedMessage implements CopyableMarker {
    private static final ConfigProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigData config;
    private ProtobufList entries = EmptyProtobufList.EMPTY;

    static {
        ConfigProtoMessage configProtoMessage = new ConfigProtoMessage();
        DEFAULT_INSTANCE = configProtoMessage;
        GeneratedMessage.registerDefaultInstance(ConfigProtoMessage.class, configProtoMessage);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int op) {
        int i = op - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigEntry.class, ""});
        }
        if (i == 3) {
            return new ConfigProtoMessage();
        }
        if (i == 4) {
            return new ChannelWrapper(DEFAULT_INSTANCE);
        }
        if (i != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    public final ConfigData getConfig() {
        ConfigData configData = this.config;
        return configData == null ? ConfigData.getDefaultInstance() : configData;
    }

    public final ProtobufList getEntries() {
        return this.entries;
    }
}
