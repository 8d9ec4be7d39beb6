/*
 * A client-side binder proxy that asks a remote service to create objects and returns the binder
 * each call gets back, wrapped as a BinderHelper. Each method fills a parcel with its arguments in
 * a fixed order and sends it under its own transaction code. It then reads one strong binder from
 * the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CameraServiceProxy extends ProxyBase {
    public CameraServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final BinderHelper createDevice(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel data = newParcel();
        // The write order must match what the remote side reads: wrapper, then string, then int.
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transact(2, data);
        // The binder is read before recycle, because a recycled reply parcel must not be read.
        BinderHelper helper = BinderHelper.BinderHelperImpl.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return helper;
    }

    public final BinderHelper createDeviceWithParams(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = newParcel();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        // This is the same layout as createDevice, with a second wrapper written last.
        ParcelWriter.writeInterface(data, objectWrapper2);
        Parcel reply = transact(8, data);
        BinderHelper helper = BinderHelper.BinderHelperImpl.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return helper;
    }

    public final BinderHelper createOverlay(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel data = newParcel();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transact(4, data);
        BinderHelper helper = BinderHelper.BinderHelperImpl.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return helper;
    }

    public final BinderHelper createPreview(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = newParcel();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(str);
        // The boolean goes over the wire as an int, 1 for true and 0 for false.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transact(7, data);
        BinderHelper helper = BinderHelper.BinderHelperImpl.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return helper;
    }
}
