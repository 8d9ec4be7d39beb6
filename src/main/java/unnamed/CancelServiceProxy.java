/*
 * Binder proxy whose cancel() sends the parcel from obtainData as transaction code 2 on the remote
 * binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CancelServiceProxy extends ProxyBase
    implements CancellableCall
{

    public CancelServiceProxy(IBinder ibinder, String s)
    {
        super(ibinder, s);
    }

    public final void cancel() throws RemoteException
    {
        Parcel parcel = obtainData();
        try
        {
            // One-way transaction: no reply parcel is expected
            remote.transact(2, parcel, null, 1);
            return;
        }
        finally
        {
            // Recycled in finally so the pooled parcel is released even when transact throws
            // RemoteException.
            parcel.recycle();
        }
    }
}
