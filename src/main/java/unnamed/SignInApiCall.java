/*
 * Google sign-in API call whose execution sends the sign-in options and a callbacks object to the
 * sign-in service as a one-way transaction with code 102. Failure results are the Status itself.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class SignInApiCall extends GoogleSignInApiCall {
    public SignInApiCall(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final StatusHolder createFailedResult(Status status) {
        return status;
    }

    @Override // unnamed.GoogleSignInApiCall
    public final void doExecute(ApiClientHolder.ClientMarker anyClient) {
        SignInServiceClient signInClient = (SignInServiceClient) anyClient;
        SignInServiceProxy serviceProxy = (SignInServiceProxy) signInClient.getService();
        SignInCallbacks callbacks = new SignInCallbacks(this);
        GoogleSignInOptions gso = signInClient.signInOptions;
        Parcel obtain = serviceProxy.obtainParcel();
        int flag = ParcelHelper.FLAG;
        // The callbacks binder is written before the options, and this write order is the layout
        // of the parcel.
        obtain.writeStrongBinder(callbacks);
        ParcelHelper.writeParcelable(obtain, gso);
        serviceProxy.transactOneway(102, obtain);
    }
}
