package unnamed;

public final class ProtoRecord extends GeneratedMessage implements CopyableMarker2 {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField0;
    private int kindValue;
    private boolean enabled;
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";

    static {
        GeneratedMessage.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasOptionalField()   { return (bitField0 & 8)  != 0; }

    public final int getKindNumber() {
        int k;
        int v = this.kindValue;
        switch (v) {
            case 0: k = 1; break;
            case 1: k = 2; break;
            case 2: k = 3; break;
            case 3: k = 4; break;
            case 4: k = 5; break;
            default: k = 0;
        }
        return k == 0 ? 1 : k;
    }

    @Override
    public final Object dispatchMethod(int i) {
        switch (i - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageSchema(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", KindVerifier.INSTANCE, "", "", "", ""});
            case 3: return new ProtoRecord();
            case 4: return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: throw null;
        }
    }

    public final String getFirstText()	{ return firstText; }
    public final String getThirdText()		{ return thirdText; }
    public final String getSecondText()	{ return secondText; }
    public final boolean isEnabled()		{ return enabled; }
    public final boolean hasFirstText()   { return (bitField0 & 1)  != 0; }
    public final boolean hasSecondText()	{ return (bitField0 & 4)  != 0; }
    public final boolean hasThirdText() { return (bitField0 & 2)  != 0; }
    public final boolean hasFlagSixteen()  { return (bitField0 & 16) != 0; }
}
