/*
 * Sends a payload to a remote service: accept wraps the result callback in a binder stub, writes
 * that stub and then the payload into a parcel from the service interface, and transacts with code
 * 2.
 */
package unnamed;

import android.os.Parcel;

public final class BinderParcelWriter implements PairConsumer {
    
    public final ParcelablePayload payload;
       
    public BinderParcelWriter(PayloadApiClient client, ParcelablePayload payload){
        this.payload = payload;
    }

    @Override
    public final void accept(Object connection, Object callback){
        RemoteClient remoteClient = (PayloadRemoteClient) connection;
        SampleResultCallback resultCallback = (SampleResultCallback) callback;
        BinderStub stub=new BinderStub(resultCallback);
        BinderHandle binderTransaction = (BinderHandle) remoteClient.getServiceInterface();
        Parcel data = binderTransaction.obtainParcel();
        int flags = ParcelWriter.FLAGS;
        // The stub must go in before the payload, because a parcel is read back in the order it
        // was written.
        data.writeStrongBinder(stub);
        ParcelWriter.write(data, this.payload);
        binderTransaction.transact(2, data);
    }
}
