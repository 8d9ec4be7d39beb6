/*
 * Static holders for two services, marked volatile so that a write is seen across threads.
 */
package unnamed;

public final class ServiceHolder {
    public static volatile TempPathBuilder secondary;
    public static volatile PrimaryService primary;
}
