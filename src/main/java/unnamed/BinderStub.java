/*
 * Binder base whose incoming transactions are checked against the interface descriptor and then
 * handed to dispatchTransaction with their code and data.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the last user transaction are handled by the base class.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface reads the descriptor token the caller wrote first and rejects a
            // mismatch, so dispatchTransaction sees the data positioned after that token.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return dispatchTransaction(code, data);
    }

    public boolean dispatchTransaction(int code, Parcel data) {
        throw null;
    }
}
