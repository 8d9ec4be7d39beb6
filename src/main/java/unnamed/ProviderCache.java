/*
 * Holds a HashMap that starts empty and the deferred analytics provider passed in; both are
 * reachable through public fields.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderCache {
    public final HashMap entries;
    public final DeferredProvider<AnalyticsBridge> provider;

    public ProviderCache(Context context, DeferredProvider<AnalyticsBridge> provider) {
        HashMap entries = new HashMap();
        this.entries = entries;
        this.provider = provider;
    }
}
