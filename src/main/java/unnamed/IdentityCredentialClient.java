/*
 * Client for the identity credentials service, built on GmsServiceClient. It names the service
 * descriptor and the start action, and turns the returned binder into an
 * IdentityCredentialService, either local or proxied. It also declares its API features and
 * minimum APK version, and reports that it requires an account and allows system use. The
 * constructor only forwards its arguments to the base client.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class IdentityCredentialClient extends GmsServiceClient {
    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    public IdentityCredentialClient(Context context, Looper looper, int n, ClientConfig clientConfig, ServiceConnectionCallback serviceConnectionCallback, ResultCallback7 resultCallback7) {
        super(context, looper, n, clientConfig, serviceConnectionCallback, resultCallback7);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // getClass() throws on a null binder before any lookup happens.
        iBinder.getClass();
        int n = IdentityCredentialService.Stub.initToken;
        // queryLocalInterface returns the object itself when the service lives in this process;
        // otherwise a Proxy carries calls across the binder.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        if (iInterface instanceof IdentityCredentialService) {
            return (IdentityCredentialService)iInterface;
        }
        return new IdentityCredentialService.Stub.Proxy(iBinder);
    }

    @Override
    public final NameVersionKey[] getApiFeatures() {
        // The shared VALUES array itself is returned, not a copy, so any change a caller makes is
        // seen by every caller.
        NameVersionKey[] nameVersionKeyArray = CredentialRequestType.VALUES;
        nameVersionKeyArray.getClass();
        return nameVersionKeyArray;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.identitycredentials.service.START";
    }

    @Override
    public final boolean isSystemAllowed() {
        return true;
    }

    @Override
    public final boolean requiresAccount() {
        return true;
    }
}
