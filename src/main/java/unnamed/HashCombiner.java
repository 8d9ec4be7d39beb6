/*
 * Combines a double's hash into a running value as (i2 + hash(d)) * i, e.g. (5 + h) * 31; invoke
 * only null-checks its listener.
 */
package unnamed;

public final class HashCombiner implements ListenerHost.Appender {
    public static int hashCombine(double d, int i2, int i) {
        int val = Double.hashCode(d);
        int local7 = i2 + val;
        return local7 * i;
    }

    @Override
    public void invoke(Object p) {
        PlayerListener playerListener = (PlayerListener) p;
        playerListener.getClass();
    }
}
