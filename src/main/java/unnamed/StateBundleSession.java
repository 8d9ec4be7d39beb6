/*
 * Relays a service callback's outcome to the host's progressCallbacks: onResult reports the given
 * status, and onSuccess reports ConnectionStatus.SUCCESS and returns true.
 */
package unnamed;

import android.os.Bundle;

public final class StateBundleSession extends ServiceCallback {
    public final ConnectionManager host;

    public StateBundleSession(ConnectionManager host, int code, Bundle extras) {
        super(host, code, extras);
        this.host = host;
    }

    @Override
    public final void onResult(ConnectionStatus status) {
        this.host.progressCallbacks.report(status);
        System.currentTimeMillis();
    }

    @Override
    public final boolean onSuccess() {
        this.host.progressCallbacks.report(ConnectionStatus.SUCCESS);
        return true;
    }
}
