package unnamed;

public final class ProtoStringMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final ProtoStringMessage DEFAULT_INSTANCE = new ProtoStringMessage();
    private int bitField;
    private boolean enabled;
    private String name = "";
    private ProtoPayload sourceInfo;
    private ProtoRecord sizeInfo;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoStringMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ProtoStringMessage messageLite, String str) {
        messageLite.bitField |= 8;
        messageLite.name = str;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new EmptyPhaseTask(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final ProtoRecord getSizeInfo() {
        return this.sizeInfo == null ? ProtoRecord.getDefaultInstance() : this.sizeInfo;
    }

    public final ProtoPayload getSourceInfo() {
        return this.sourceInfo == null ? ProtoPayload.getDefaultInstance() : this.sourceInfo;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasName() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasSizeInfo() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasSourceInfo() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 2) != 0;
    }
}
