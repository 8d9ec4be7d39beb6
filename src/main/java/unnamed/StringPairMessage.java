package unnamed;

public final class StringPairMessage extends d5j implements CopyableMarker2 {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        d5j.n(StringPairMessage.class, stringPairMessage);
    }

    @Override // unnamed.d5j
    public final Object q(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilderAlt(DEFAULT_INSTANCE);
                }
                return new StringPairMessage();
            }
            return new j8j(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public final String getFirstValue() {
        return this.firstValue_;
    }

    public final String getSecondValue() {
        return this.secondValue_;
    }
}
