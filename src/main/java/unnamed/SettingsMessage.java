package unnamed;

public final class SettingsMessage extends GeneratedMessage implements CopyableMarker2 {
    private int bitField0;
    private boolean visible;
    private int count;
    private ProtoStringMessage details;
    private boolean pinned;

    private String title = "";
    private boolean active;

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTitle(SettingsMessage object, String msg) {
        object.bitField0 |= 2;
        object.title = msg;
    }

    public final boolean hasActive() {
        return (bitField0 & 32) != 0;
    }

    @Override
    public final Object dynamicMethod(int opcode) {
        switch (opcode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] values = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", values);
            case 3:

                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }

    public final int getCount() {
        return count;
    }

    public final ProtoStringMessage getDetails() {
        ProtoStringMessage details = this.details;
        return details == null ? ProtoStringMessage.getDefaultInstance() : details;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isPinned() {
        return pinned;
    }

    public final boolean hasCount() {
        return (bitField0 & 1) != 0;
    }
}
