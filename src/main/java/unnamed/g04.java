package unnamed;

public final class g04 extends f28 {
    public static g04 e;

    public g04() {
        super(0);
    }

    /**
     * Static e can hold a shared instance; f always returns the same name.
     */
    @Override
    public final String f() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
