/*
 * Binder stub for a status callback whose only transaction, code 1, reads an optional Status and
 * an optional PendingIntent. It requires the parcel to be fully consumed, then hands both values
 * to GmsStatusHelper.resolveResult with the handler of this object. The method assumes the runtime
 * object is both a StatusHandler and a Fido2AppCallbacksStub. Any other code returns false.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StatusCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2,
                                    int i2) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION go to Binder's own handling first; user codes
        // must carry this stub's interface token.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The cast runs before the code check, so every user transaction needs this object to be a
        // StatusHandler.
        final StatusHandler statusHandler = (StatusHandler) this;
        if (i != 1) {
            return false;
        }
        int marker = ParcelHelper.marker;
        Status status;
        // Each value is preceded by an int flag: 0 means absent (null), and anything else means
        // the value follows inline.
        if (parcel.readInt() == 0) {
            status = null;
        } else {
            status = Status.CREATOR.createFromParcel(parcel);
        }
        PendingIntent pendingIntent;
        if (parcel.readInt() == 0) {
            pendingIntent = null;
        } else {
            pendingIntent = (PendingIntent) PendingIntent.CREATOR.createFromParcel(parcel);
        }
        // Leftover bytes mean the sender wrote more than this method reads, so it throws instead
        // of ignoring them.
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(TextConcat.append(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
        GmsStatusHelper.resolveResult(status,
                pendingIntent,
                ((Fido2AppCallbacksStub) statusHandler).handler);
        return true;
    }
}
