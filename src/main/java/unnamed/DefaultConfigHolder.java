/*
 * Exposes the shared DefaultConfig singleton as the static constant DEFAULT.
 */
package unnamed;

public final class DefaultConfigHolder {
    public static final DefaultConfig DEFAULT = DefaultConfig.INSTANCE;
}
