/*
 * Decodes incoming binder transactions for a remote-service connection. Codes 1 and 3 deliver the
 * post-init result: the service binder and extras are wrapped in a message, posted to the
 * connection manager's handler with the service id, and the client reference is cleared so each
 * request is answered once. Code 3 also records connection info and may update a shared config,
 * code 2 is read and discarded with a log entry, and other codes return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

public abstract class ServiceCallbackStub extends BaseBinderStub {
    public ServiceCallbackStub(String s) {
        super(s);
    }

    @Override // unnamed.BaseBinderStub
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            int i2 = parcel.readInt();
            IBinder binder = parcel.readStrongBinder();
            Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
            // Each branch checks that the whole parcel was consumed before acting on it.
            ParcelUtils.checkFullyRead(parcel);
            // The stub must be a PostInitCallbacks, which holds the client and the service id.
            PostInitCallbacks callbacks = (PostInitCallbacks) this;
            Preconditions.checkNotNull(callbacks.client, "onPostInitComplete can be called only once per call to getRemoteService");
            ConnectionManager manager = callbacks.client;
            int serviceId = callbacks.serviceId;
            PostInitMessage message = new PostInitMessage(manager, i2, binder, bundle);
            Handler handler = manager.handler;
            handler.sendMessage(handler.obtainMessage(1, serviceId, -1, message));
            // Clearing the client makes a repeated callback fail the non-null check above.
            callbacks.client = null;
        } else if (i == 2) {
            parcel.readInt();
            Bundle bundle2 = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
            ParcelUtils.checkFullyRead(parcel);
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        } else {
            if (i != 3) {
                // Unknown codes return false without writing to the reply.
                return false;
            }
            int i3 = parcel.readInt();
            IBinder binder = parcel.readStrongBinder();
            SavedState savedState = (SavedState) ParcelUtils.readTyped(parcel, SavedState.CREATOR);
            ParcelUtils.checkFullyRead(parcel);
            PostInitCallbacks callbacks = (PostInitCallbacks) this;
            ConnectionManager manager = callbacks.client;
            Preconditions.checkNotNull(manager, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(savedState);
            manager.connectionInfo = savedState;
            if (manager.isTelemetryEnabled()) {
                TelemetryWrapper wrapper = savedState.location;
                ConfigRegistry registry = ConfigRegistry.getInstance();
                CounterParcelable config = wrapper == null ? null : wrapper.config;
                // Under the registry lock, a missing config installs the default; otherwise the
                // incoming config replaces the current one only if none is set or its count is
                // higher, e.g. with current 3, incoming 5 replaces it and incoming 2 keeps 3.
                synchronized (registry) {
                    if (config == null) {
                        config = ConfigRegistry.DEFAULT;
                        registry.current = config;
                    } else {
                        CounterParcelable current = registry.current;
                        if (current == null || current.count < config.count) {
                            registry.current = config;
                        }
                    }
                }
            }
            Bundle extras = savedState.extras;
            Preconditions.checkNotNull(callbacks.client, "onPostInitComplete can be called only once per call to getRemoteService");
            ConnectionManager client = callbacks.client;
            int serviceId = callbacks.serviceId;
            PostInitMessage message = new PostInitMessage(client, i3, binder, extras);
            Handler handler = client.handler;
            handler.sendMessage(handler.obtainMessage(1, serviceId, -1, message));
            callbacks.client = null;
        }
        parcel2.writeNoException();
        return true;
    }
}
