/*
 * Handles two delayed messages for an mgj supervisor that keeps connections in map e keyed by z8j.
 * what 0 unbinds and removes a connection that has no clients left, and what 1 reports a timeout
 * when a connection's b is still 3. Both hold the lock on e while reading and changing
 * connections, and any other code returns false so the Handler deals with it.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ServiceConnectionHandler implements Handler.Callback
{
    public final mgj supervisor;
    
    public ServiceConnectionHandler(final mgj supervisor) {
        this.supervisor = supervisor;
    }
    
    @Override
    public final boolean handleMessage(final Message message) {
        final int what = message.what;
        if (what == 0) {
            synchronized (this.supervisor.e) {
                final z8j key = (z8j)message.obj;
                final ibj connection = (ibj)this.supervisor.e.get(key);
                // Only a connection whose client set a is empty is torn down; one that has gained
                // clients again is left in the map.
                if (connection != null && connection.a.isEmpty()) {
                    if (connection.c) {
                        // If still bound, its pending what-1 timeout for connection.e is
                        // cancelled, owner.h.c(f, connection) is called, c becomes false and b
                        // becomes 2.
                        connection.g.g.removeMessages(1, (Object)connection.e);
                        final mgj owner = connection.g;
                        owner.h.c(owner.f, connection);
                        connection.c = false;
                        connection.b = 2;
                    }
                    this.supervisor.e.remove(key);
                }
                return true;
            }
        }
        if (what != 1) {
            return false;
        }
        synchronized (this.supervisor.e) {
            final z8j key = (z8j)message.obj;
            final ibj connection = (ibj)this.supervisor.e.get(key);
            // Only a connection whose b is still 3 gets the timeout path; others are left as they
            // are.
            if (connection != null && connection.b == 3) {
                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(key)), (Throwable)new Exception());
                ComponentName componentName;
                // The component name comes from connection.f and otherwise is built from key.b
                // with the class name "unknown".
                if ((componentName = connection.f) == null) {
                    key.getClass();
                    componentName = null;
                }
                ComponentName componentName2;
                if ((componentName2 = componentName) == null) {
                    final String b = key.b;
                    lqc.h(b);
                    componentName2 = new ComponentName(b, "unknown");
                }
                // The timeout is delivered to the connection as a disconnect for that component.
                connection.onServiceDisconnected(componentName2);
            }
            return true;
        }
    }
}
