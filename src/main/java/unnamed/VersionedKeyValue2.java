package unnamed;

public final class VersionedKeyValue2 extends pt7<VersionedKeyValue2, VersionedKeyValue2.Builder> implements e3b {
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile f9c<VersionedKeyValue2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    // field names are looked up through the message info built in m()
    private l12 keyValue_;
    private int version_;

    static {
        VersionedKeyValue2 versionedKeyValue2 = new VersionedKeyValue2();
        DEFAULT_INSTANCE = versionedKeyValue2;
        pt7.y(VersionedKeyValue2.class, versionedKeyValue2);
    }

    public VersionedKeyValue2() {
        l12 emptyValue = l12.b;
        this.keyValue_ = emptyValue;
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.l();
    }

    public static VersionedKeyValue2 parseFrom(l12 byteString, sy6 extensionRegistry) throws pc9 {
        return pt7.v(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void setKeyValue(VersionedKeyValue2 versionedKeyValue2, l12.f byteString) {
        versionedKeyValue2.getClass();
        versionedKeyValue2.keyValue_ = byteString;
    }

    public static void setVersion(VersionedKeyValue2 versionedKeyValue2) {
        versionedKeyValue2.version_ = 0;
    }

    public final l12 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final pt7.a b() {
        return t();
    }

    @Override
    public final pt7 c() {
        return o();
    }

    @Override
    public final Object m(pt7.f methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new cdd(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                f9c<VersionedKeyValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new pt7.b<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Errors.fail();
                return null;
        }
    }

    public static final class Builder extends pt7.a<VersionedKeyValue2, Builder> implements e3b {
        public Builder() {
            super(VersionedKeyValue2.getDefaultInstance());
        }

        @Override
        public final pt7 c() {
            return a;
        }

        @Override
        public final pt7 w() {
            return g();
        }
    }
}
