/*
 * Client side of a binder interface. Each method fills a data parcel from obtainData, sends it
 * through transact with a fixed code, reads the reply and recycles the reply parcel. connect uses
 * code 5 and returns a boolean, getRemoteInterface uses code 6 and returns a ResponseParcel, and
 * isReady uses code 7 with no arguments.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends ProxyBase implements RemoteApi {
    @Override
    public final boolean connect(RequestParcel request, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainData();
        int i = ParcelHelper.token;
        // A leading 1 marks the following parcelable as present, the common binder convention
        // before writeToParcel. The service must read the values in this same order.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        // After the request, the wrapper is written as a strong interface reference.
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        Parcel reply = transact(5, data);
        // Any nonzero int in the reply means true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final ResponseParcel getRemoteInterface(IdentityResultParcel identityResultParcel) throws RemoteException {
        Parcel data = obtainData();
        int i = ParcelHelper.token;
        data.writeInt(1);
        identityResultParcel.writeToParcel(data, 0);
        Parcel reply = transact(6, data);
        // The reply is decoded through ResponseParcel.CREATOR.
        ResponseParcel response = (ResponseParcel) ParcelHelper.readTypedObject(reply, ResponseParcel.CREATOR);
        reply.recycle();
        return response;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        // No arguments are written beyond what obtainData puts in the parcel.
        Parcel reply = transact(7, obtainData());
        int i = ParcelHelper.token;
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    /**
     * The binder and string are passed unchanged to ProxyBase.
     */
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
