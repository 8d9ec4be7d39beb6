/*
 * Sign-in callback stub that also listens for an API client's connection and failure events. It
 * keeps the context, handler, client settings and their scopes, plus a default client builder.
 * Suspension and failure go through the connection manager to its API connection or callback. A
 * successful connect hands this object to the connection helper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public final class SignInCallbackHandler extends SignInCallbacksStub implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
    public final Context context;
    public final Set scopes;
    public final ClientSettings clientSettings;
    public AssetSubscriber connectionManager;
    public final ClientBuilder clientBuilder;
    public ConnectionListener connectionHelper;
    public final Handler handler;
    /**
     * Shared default builder that every instance stores as its clientBuilder.
     */
    public static final ClientBuilder defaultCallbacks = SignInClients.DEFAULT_BUILDER;

    public SignInCallbackHandler(Context context, MainThreadHandler2 handler, ClientSettings clientSettings) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.clientBuilder = defaultCallbacks;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // connectionManager and connectionHelper are not set by the constructor. They must be
        // assigned before any callback arrives, or these dereferences throw.
        AssetSubscriber connectionManager = this.connectionManager;
        ApiConnection connection = (ApiConnection) connectionManager.apiManager.clients.get(connectionManager.apiKey);
        // If no connection is registered under the manager's key, the suspension is dropped.
        if (connection != null) {
            // While a sign-in is pending, suspension fails the connection with a ConnectionResult
            // of code 17 instead of passing on the cause.
            if (connection.signInPending) {
                connection.failWith(new ConnectionResult(17));
                return;
            }
            connection.onConnectionSuspended(cause);
        }
    }

    @Override
    public final void onConnected() {
        this.connectionHelper.onResult(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.connectionManager.forwardToCallback(result);
    }
}
