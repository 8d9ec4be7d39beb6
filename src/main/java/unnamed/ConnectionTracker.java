/*
 * Process-wide singleton wrapping Context.bindService and unbindService that remembers each bound
 * ServiceConnection in a concurrent map. Binding refuses packages flagged as stopped, records the
 * connection, and binds through an Executor on API 29 or later when one is given. It drops the
 * record if binding returns false or throws. UntrackedServiceConnection instances skip the map on
 * both paths, and unbinding swallows the exceptions the platform throws for unknown or dead
 * connections.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Each tracked connection maps to itself. It is added with putIfAbsent and removed on unbind
     * or on a failed bind.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();
    public static volatile ConnectionTracker instance = null;
    public static final Object instanceLock = new Object();

    /**
     * Double-checked locking: the volatile read skips the lock once an instance exists, and the
     * second check stops two racing threads from both creating one.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Checks.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The caller's class name is used only as a label in the duplicate-binding warning; no
        // Executor is given, so the plain bindService overload is used.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            // Unbinds through the stored entry; the finally block removes it even when the
            // platform throws or the call returns early.
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(serviceConnection2);
                        return;
                    } catch (IllegalArgumentException e) {
                        return;
                    } catch (IllegalStateException e2) {
                        return;
                    } catch (NoSuchElementException e3) {
                        return;
                    }
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException e4) {
        } catch (IllegalStateException e5) {
        } catch (NoSuchElementException e6) {
        }
    }

    public final boolean bindServiceInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean bound;
        ComponentName component = intent.getComponent();
        // Only explicit intents are checked for a stopped package; if the package cannot be found,
        // binding goes ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 2097152 is ApplicationInfo.FLAG_STOPPED
                if ((PackageInfoLookup.from(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            // putIfAbsent returns any existing entry, so an equal but different object counts as a
            // duplicate, and that is only logged.
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, i);
                }
                if (!bound) {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // same connection.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    bound = false;
                }
            } catch (Throwable th) {
                // Clears the record before rethrowing, so a failed bind leaves nothing for
                // unbindService to find.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            bound = Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, i, executor, serviceConnection) : context.bindService(intent, serviceConnection, i);
        }
        return bound;
    }
}
