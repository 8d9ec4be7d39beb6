/*
 * Keeps one process-wide monitor that tracks whether a network is available and passes
 * connectivity changes on to a set of listeners. The ConnectivityManager is reached through a lazy
 * holder. The register method seeds the connected flag from the active network and then hooks a
 * default network callback, which posts each available or lost event to the main thread. To notify
 * listeners, the code copies the set under the monitor's lock and then calls each listener outside
 * that lock.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConnectivityMonitor {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built monitor.
     */
    public static volatile ConnectivityMonitor INSTANCE;
    public boolean isRegistered;
    public final HashSet listeners = new HashSet();
    public final ConnectivityState state;

    public static final class ConnectivityState {
        public final SynchronizedLazyHolder connectivityManagerSupplier;
        public boolean connected;
        public final ConnectivityObserver.Listener listener;
        public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override // android.net.ConnectivityManager.NetworkCallback
            public final void onAvailable(Network network) {
                // Here this refers to the callback object itself; true is posted when a network
                // becomes available and false when one is lost.
                MainThreadUtil.getMainHandler().post(new SetFlagRunnable(this, true));
            }

            @Override // android.net.ConnectivityManager.NetworkCallback
            public final void onLost(Network network) {
                MainThreadUtil.getMainHandler().post(new SetFlagRunnable(this, false));
            }
        };

        public ConnectivityState(SynchronizedLazyHolder lazyHolder, ConnectivityObserver.Listener listener) {
            this.connectivityManagerSupplier = lazyHolder;
            this.listener = listener;
        }
    }

    public ConnectivityMonitor(Context context) {
        ConnectivityManagerSupplier connectivityManagerSupplier = new ConnectivityManagerSupplier(context);
        SynchronizedLazyHolder synchronizedLazyHolder = new SynchronizedLazyHolder(connectivityManagerSupplier);
        ConnectivityObserver.Listener listener = new ConnectivityObserver.Listener() {
            @Override // unnamed.ConnectivityObserver.Listener
            public final void onConnectivityChanged(boolean isConnected) {
                // Listeners are called only on the main thread.
                MainThreadUtil.assertMainThread();
                ArrayList arrayList;
                synchronized (ConnectivityMonitor.this) {
                    // Copying under the lock lets a listener add or remove listeners while being
                    // notified without a ConcurrentModificationException.
                    arrayList = new ArrayList(ConnectivityMonitor.this.listeners);
                }
                for (Object item : arrayList) {
                    ((ConnectivityObserver.Listener) item).onConnectivityChanged(isConnected);
                }
            }
        };
        this.state = new ConnectivityState(synchronizedLazyHolder, listener);
    }

    public static ConnectivityMonitor getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ConnectivityMonitor.class) {
                if (INSTANCE == null) {
                    // The application context is stored, so the singleton does not keep a
                    // shorter-lived context reachable.
                    INSTANCE = new ConnectivityMonitor(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public final void register() {
        // Does nothing when already registered or when no listener has been added, so there is at
        // most one successful registration.
        if (this.isRegistered || this.listeners.isEmpty()) {
            return;
        }
        ConnectivityState connectivityState = this.state;
        SynchronizedLazyHolder lazyHolder = connectivityState.connectivityManagerSupplier;
        boolean registered = false;
        connectivityState.connected = ((ConnectivityManager) lazyHolder.get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) lazyHolder.get()).registerDefaultNetworkCallback(connectivityState.networkCallback);
            registered = true;
        } catch (RuntimeException e) {
            // Level 5 is Log.WARN. On failure isRegistered stays false, so a later register call
            // tries again.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }
        this.isRegistered = registered;
    }
}
