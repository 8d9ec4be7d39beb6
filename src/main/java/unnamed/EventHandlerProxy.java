/*
 * Client side of a Binder interface: each EventHandler call is written into a Parcel and sent with
 * a transaction code, 1 for onEvent and 2 for getVersion.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BaseProxy implements EventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override // unnamed.EventHandler
    public final void onEvent(String source, String name, Bundle bundle, long time) {
        // Fields go out in a fixed order (source, name, bundle, time), and the receiving side must
        // read them in the same order.
        Parcel data = newParcel();
        data.writeString(source);
        data.writeString(name);
        BundleParcels.write(data, bundle);
        data.writeLong(time);
        send(1, data);
    }

    @Override // unnamed.EventHandler
    public final int getVersion() {
        Parcel reply = transact(2, newParcel());
        // The version is the first int of the reply, and the parcel is recycled only after that
        // read.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
