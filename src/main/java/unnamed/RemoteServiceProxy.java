package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Performs a Binder transaction and reads an exception from the reply if one was written.
     * Both parcels are recycled afterwards.
     *
     * @param transactionCode transaction code.
     * @param data request argument data as created on the client side.
     */
    public final void transactAndRead(int transactionCode, Parcel data) {
        // Catches everything, including RemoteException from transact, and rethrows it unchanged
        // without a throws clause.
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 makes this a blocking two-way call, so reply is filled before
                // readException runs.
                binder.transact(transactionCode, data, reply, 0);
                reply.readException();
            } finally {
                // data is recycled here too, so the caller must not use it after this call.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
