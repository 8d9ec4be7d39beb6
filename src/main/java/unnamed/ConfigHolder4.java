/*
 * Holds request parameters, checked non-null at construction, with a mutable last-updated time
 * that starts at zero.
 */
package unnamed;

public final class ConfigHolder4
{
    public final RequestData  config;

    public         long                    lastUpdated;

    public
    ConfigHolder4(RequestParams params)
    {
        NullChecks.checkNotNull(params);
        config = params;
    }
}
