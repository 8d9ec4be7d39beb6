package unnamed;

public final class PartialMessage extends d5j implements s7j {

    private static final PartialMessage DEFAULT_INSTANCE = new PartialMessage();
    private int bitField;
    private int firstCount;
    private int secondCount;

    static {
        d5j.n(PartialMessage.class, DEFAULT_INSTANCE);
    }

    public final int getFirstCount() {
        int b = xse.b(this.firstCount);
        if (b == 0) {
            return 1;
        }
        return b;
    }

    public final int getSecondCount() {
        int b = xse.b(this.secondCount);
        if (b == 0) {
            return 1;
        }
        return b;
    }

    @Override
    public final Object q(int operation) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new j8j(DEFAULT_INSTANCE, "", new Object[]{"", "", bri.a, "", bri.a});
            case 3:
                return new PartialMessage();
            case 4:
                return new tqi(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
