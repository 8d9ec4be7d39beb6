/*
 * ServiceConnection that logs each connect and disconnect through the owner's b. It then posts a
 * ugj or fhj task to whatever the owner's a() returns, so the follow-up work runs there rather
 * than inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener implements ServiceConnection {
    public final pij owner;

    public ServiceConnectionListener(pij owner) {
        this.owner = owner;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        pij connectionOwner = this.owner;
        connectionOwner.b.c("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // The task captures both this listener and the received binder.
        ugj connectedTask = new ugj(this, iBinder);
        connectionOwner.a().post(connectedTask);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        pij connectionOwner = this.owner;
        connectionOwner.b.c("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        fhj disconnectedTask = new fhj(this);
        connectionOwner.a().post(disconnectedTask);
    }
}
