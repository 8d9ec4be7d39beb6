/*
 * Binder stub for the location callback interface. It holds a kzh whose a field is used when
 * location updates are removed.
 */
package unnamed;

public final class LocationCallbackStub extends tdj {
    public final kzh callbackHolder;

    public LocationCallbackStub(kzh callbackHolder) {
        // The descriptor string identifies the Binder interface this stub answers to.
        super("com.google.android.gms.location.ILocationCallback");
        this.callbackHolder = callbackHolder;
    }

    public final void removeLocationUpdates() {
        uaa listenerHolder = (uaa)this.callbackHolder.a;
        uki notifier = new uki(this);
        listenerHolder.a.getClass();
        // When the listener holder's b field is null there is nothing to notify, so the method
        // returns before touching the callback holder.
        if(listenerHolder.b == null) {
            return;
        }

        ((reg)notifier.a.callbackHolder.b).d(null);
    }
}
