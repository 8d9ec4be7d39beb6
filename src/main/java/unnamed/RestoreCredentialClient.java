/*
 * Defines a static API holder named RestoreCredential.API, whose builder creates
 * RestoreCredentialApiClient instances for a context and looper with no options. The holder is
 * built once when the class is initialized and pairs the builder with a fresh client key.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class RestoreCredentialClient extends ApiClientBase<ApiClientHolder.Options.NoOptions> {
    public static final ApiClientHolder<ApiClientHolder.Options.NoOptions> API;

    static {
        ApiClientHolder.ClientKey clientKey = new ApiClientHolder.ClientKey<>();
        ApiClientHolder.ClientBuilder clientBuilder =
                new ApiClientHolder.ClientBuilder<RestoreCredentialApiClient, ApiClientHolder.Options.NoOptions>() {
                    @Override
                    public final ApiClientHolder.Client buildClient(
                            Context context,
                            Looper looper,
                            ClientSettings clientSettings,
                            Object options,
                            ConnectionCallbacks connectionCallbacks,
                            ConnectionCallbacks connectionFailedListener) {
                        // Options other than NoOptions throw ClassCastException. The getClass
                        // calls throw NullPointerException for a null context, looper or options
                        // before any client is built.
                        ApiClientHolder.Options.NoOptions noOptions = (ApiClientHolder.Options.NoOptions) options;
                        context.getClass();
                        looper.getClass();
                        noOptions.getClass();
                        return new RestoreCredentialApiClient(context, looper, 381, clientSettings, connectionCallbacks, connectionFailedListener);
                    }
                };
        API = new ApiClientHolder<>("RestoreCredential.API", clientBuilder, clientKey);
    }
}
