package unnamed;

public final class ProtoMessage2 extends d5j implements s7j {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private boolean archived;
    private boolean enabled;
    private boolean hidden;
    private boolean locked;
    private boolean pinned;
    private boolean starred;
    private boolean visible;

    @Override
    public final Object q(int i) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new j8j(ProtoMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new xti(ProtoMessage2.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean isArchived() {
        return this.archived;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public static xti newBuilder() {
        return (xti) DEFAULT_INSTANCE.h();
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        d5j.n(ProtoMessage2.class, instance);
    }

    public final boolean isStarred() {
        return this.starred;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public static void setArchived(ProtoMessage2 ProtoMessage2, boolean value) {
        ProtoMessage2.bitField |= 32;
        ProtoMessage2.archived = value;
    }

    public static void setEnabled(ProtoMessage2 ProtoMessage2, boolean value) {
        ProtoMessage2.bitField |= 1;
        ProtoMessage2.enabled = value;
    }

    public static void setHidden(ProtoMessage2 ProtoMessage2, boolean value) {
        ProtoMessage2.bitField |= 16;
        ProtoMessage2.hidden = value;
    }

    public static void setLocked(ProtoMessage2 ProtoMessage2, boolean value) {
        ProtoMessage2.bitField |= 8;
        ProtoMessage2.locked = value;
    }

    public static void setPinned(ProtoMessage2 ProtoMessage2, boolean value) {
        ProtoMessage2.bitField |= 4;
        ProtoMessage2.pinned = value;
    }

    public static void setStarred(ProtoMessage2 ProtoMessage2, boolean value) {
        ProtoMessage2.bitField |= 64;
        ProtoMessage2.starred = value;
    }

    public static void setVisible(ProtoMessage2 ProtoMessage2, boolean value) {
        ProtoMessage2.bitField |= 2;
        ProtoMessage2.visible = value;
    }
}
