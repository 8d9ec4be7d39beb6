/*
 * A Binder that registers itself under the given descriptor and hands incoming transactions to a,
 * after checking the descriptor for user codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DescriptorBinder extends Binder implements IInterface {
    public DescriptorBinder(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public boolean a(int i, Parcel parcel) {
        // Any transaction code that reaches this throws NullPointerException.
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction are handled by Binder itself first
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User codes must carry the matching interface token, or enforceInterface throws
            // SecurityException.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return a(i, parcel);
    }
}
