/*
 * Client-side binder proxy for an app set id service: each method builds a request parcel through
 * ProxyBase, sends a transaction with a fixed code (1 for getAppSetId, 2 for getScope), reads one
 * reply value and recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy2 extends ProxyBase implements AppSetIdService
{
    @Override
    public final int getScope() throws RemoteException
    {
        Parcel obtainRequest = this.obtainRequest();
        Parcel transactionResult = this.transact(2, obtainRequest);
        int readInt = transactionResult.readInt();
        transactionResult.recycle();
        return readInt;
    }

    public RemoteServiceProxy2(IBinder iBinder, String token)
    {
        super(iBinder, token);
    }

    @Override
    public final BinderHelper getAppSetId() throws RemoteException
    {
        Parcel obtainRequest = this.obtainRequest();
        Parcel transactionResult = this.transact(1, obtainRequest);
        // The reply carries a strong binder, which is wrapped by BinderHelperImpl.asInterface
        // rather than read as plain data.
        BinderHelper binderHelper = BinderHelper.BinderHelperImpl.asInterface(transactionResult.readStrongBinder());
        transactionResult.recycle();
        return binderHelper;
    }
}
