/*
 * A message with two fields, params as field 1 and keySize as field 2, built around one shared
 * instance that is registered with pt7 when the class loads. The static B and C write the fields,
 * and D and E read them. m answers pt7's requests by ordinal, from new instances and builders to
 * the shared instance and a parser.
 */
package unnamed;

public final class ParamsAndKeySizeMessage extends pt7<ParamsAndKeySizeMessage, ParamsAndKeySizeMessage.a> implements e3b {
    private static final ParamsAndKeySizeMessage DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile f9c<ParamsAndKeySizeMessage> PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 1;
    private int keySize_;
    private ch params_;

    static {
        ParamsAndKeySizeMessage instance = new ParamsAndKeySizeMessage();
        DEFAULT_INSTANCE = instance;
        // Registration runs once, at class load, with the same instance that A() returns and that
        // each builder a starts from.
        pt7.y(ParamsAndKeySizeMessage.class, instance);
    }

    public static ParamsAndKeySizeMessage A() {
        return DEFAULT_INSTANCE;
    }

    public static void B(ParamsAndKeySizeMessage message, ch params) {
        // Calling getClass() on a null message throws NullPointerException before any field is
        // written.
        message.getClass();
        message.params_ = params;
    }

    public static void C(ParamsAndKeySizeMessage message, int i) {
        message.keySize_ = i;
    }

    public static a F() {
        return (a) DEFAULT_INSTANCE.l();
    }

    public static ParamsAndKeySizeMessage G(l12 input, sy6 registry) throws pc9 {
        return (ParamsAndKeySizeMessage) pt7.v(DEFAULT_INSTANCE, input, registry);
    }

    public final int D() {
        return this.keySize_;
    }

    public final ch E() {
        ch params = this.params_;
        // E never returns null: when params_ is unset it returns ch.C() instead.
        return params == null ? ch.C() : params;
    }

    @Override
    public final Object m(pt7.f method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order, params_ then keySize_.
                return new cdd(DEFAULT_INSTANCE, "", new Object[]{"params_", "keySize_"});
            case 3:
                return new ParamsAndKeySizeMessage();
            case 4:
                return new a();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made once and lazily. PARSER is volatile and is read again under
                // the class lock, so two racing threads still store only one parser.
                f9c<ParamsAndKeySizeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsAndKeySizeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new pt7.b<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                awa.a();
                return null;
        }
    }

    @Override
    public final pt7.a b() {
        return t();
    }

    @Override
    public final pt7 c() {
        return o();
    }

    public static final class a extends pt7.a<ParamsAndKeySizeMessage, a> implements e3b {
        /**
         * Every builder starts from the shared instance that A() returns.
         */
        public a() {
            super(ParamsAndKeySizeMessage.A());
        }

        @Override
        public final pt7 c() {
            return this.a;
        }

        @Override
        public final pt7 w() {
            return g();
        }
    }
}
