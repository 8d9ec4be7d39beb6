package unnamed;

public final class ProtoMessageFlags extends d5j implements s7j {

    private static final ProtoMessageFlags DEFAULT_INSTANCE = new ProtoMessageFlags();
    private int bitField;
    private int count;
    private boolean flagF;
    private boolean flagG;

    static {
        d5j.n(ProtoMessageFlags.class, DEFAULT_INSTANCE);
    }

    private String label = "";

    public static void setLabel(ProtoMessageFlags message, String val) {
        val.getClass();
        message.bitField |= 0x1;
        message.label = val;
    }

    public final boolean hasFlagG() {
        return (bitField & 0x8) != 0;
    }

    public final boolean isFlagF() {
        return flagF;
    }

    public final boolean hasCount() {
        return (bitField & 0x4) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isFlagG() {
        return flagG;
    }

    public final boolean hasLabel() {
        return (bitField & 0x1) != 0;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final Object q(int operation) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new j8j(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessageFlags();
            case 4:
                return new sri(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
