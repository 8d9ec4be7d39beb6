/*
 * Sends a registration request to a Fido2 service over Binder. accept wraps the task source in a
 * callbacks stub and fills a parcel with the interface token, the callback binder, a presence flag
 * and the request. It then performs transaction code 1 and checks the reply for a remote
 * exception.
 */
package unnamed

import android.os.Parcel

class RemoteCallWriter : PairConsumer {
    val parcelable: Any?

    internal constructor(eventHelperProvider: FidoClient?, parcelable: RegistrationRequest?) {
        this.parcelable = parcelable
    }

    internal constructor(layoutSpec: PendingRequest?) {
        parcelable = layoutSpec
    }

    public override fun accept(clientObject: Any?, resultObject: Any?) {
        val client: ServiceClient = clientObject as Fido2ServiceClient
        val taskSource = resultObject as TaskResultSource?
        val fido2AppCallbacks = Fido2AppCallbacksStub(taskSource)
        val service: BaseBinderProxy = client.getService() as Fido2ServiceProxy
        val registrationResultRequest = parcelable as RegistrationRequest
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.descriptor)
        // the codec class is touched before the callback binder is written
        ParcelCodecs.DEFAULT
        data.writeStrongBinder(fido2AppCallbacks)
        // The 1 marks a present, non-null parcelable, as the standard AIDL layout expects before
        // its fields.
        data.writeInt(1)
        registrationResultRequest.writeToParcel(data, 0)
        val reply = Parcel.obtain()
        try {
            // Flags 0 make this a blocking two-way call that waits for the reply.
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            data.recycle()
            reply.recycle()
        }
    }
}
