/*
 * Binder stub that accepts two transaction codes, each carrying an optional Bundle, and forwards
 * the Bundle to itself viewed as a BaseScreenFragment: code 2 goes to receiveBundle and code 3 to
 * receiveResultBundle. Any other code that the framework does not handle returns false.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are left to the framework.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // The interface token must match this stub's descriptor before any payload is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The cast succeeds only when the runtime object is a BaseScreenFragment.
        BundleReceiver receiver = (BaseScreenFragment) this;
        if (code == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int version = ParcelHelper.version;
            // A leading int flags presence: a nonzero value means a Bundle follows, and zero
            // yields null.
            Bundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
            int dataAvail = data.dataAvail();
            // Leftover bytes after the Bundle are rejected; for example, 8 unread bytes throw with
            // size 8 in the message.
            if (dataAvail > 0) {
                throw new BadParcelableException(MessageFormatter.append(dataAvail, "Parcel data not fully consumed, unread size: "));
            }
            receiver.receiveBundle(bundle);
            return true;
        }
        if (code != 3) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        int version = ParcelHelper.version;
        Bundle bundle2 = data.readInt() != 0 ? creator.createFromParcel(data) : null;
        int dataAvail = data.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(MessageFormatter.append(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
        receiver.receiveResultBundle(bundle2);
        return true;
    }
}
