/*
 * Flag type whose f() returns a fixed Firebase Performance key name. The static field e can hold
 * an instance.
 */
package unnamed;

public final class TraceEventCountForegroundFlag extends f28 {
    public static TraceEventCountForegroundFlag e;

    public TraceEventCountForegroundFlag() {
        super(0);
    }

    @Override
    public final String f() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
