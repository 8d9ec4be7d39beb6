/*
 * Fetches remote config from defaults, a fetch reason and policy mode.
 */
package unnamed

public interface RemoteConfigFetcher {
    public suspend fun fetch(defaults: Map<*, *>, reason: FetchReason, policy: FetchPolicy.Mode): Any?
}
