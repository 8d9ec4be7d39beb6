/*
 * AbstractDecoder built with 0 whose currentTag always yields one fixed Firebase Performance key
 * string.
 */
package unnamed;

public final class ForegroundNetworkEventCounter extends AbstractDecoder {
    public static ForegroundNetworkEventCounter instance;

    public ForegroundNetworkEventCounter() {
        super(0);
    }

    @Override
    public final String currentTag() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
