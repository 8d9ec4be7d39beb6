/*
 * Looks up the system ConnectivityManager from the stored context on each get; ConnectivityMonitor
 * wraps it in a SynchronizedLazyHolder.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerSupplier implements ValueSupplier {
    public final Context context;

    public ConnectivityManagerSupplier(Context context) {
        this.context = context;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
