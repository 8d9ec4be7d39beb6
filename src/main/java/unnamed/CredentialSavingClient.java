/*
 * API client for the credential saving identity API, tied to a HiddenActivity. A single static
 * ApiClientHolder registers the API under its name, together with a fresh client key and
 * callbacks. Each instance gets its own session id when it is constructed.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

public final class CredentialSavingClient extends ApiClientBase {

    public static final ApiClientHolder API;

    static {
        // The key and callbacks are created once, when the class is loaded, and every client
        // shares them through API.
        ApiClientHolder.ClientKey clientKey = new ApiClientHolder.ClientKey<>();
        ApiCallbacks credentialSavingOptions = new ApiCallbacks();
        API = new ApiClientHolder<>(
                "Auth.Api.Identity.CredentialSaving.API",
                        credentialSavingOptions,
                        clientKey);
    }

    public final String clientId = SessionIds.newId();

    public CredentialSavingClient(HiddenActivity activity, EmptyMarker2 emptyMarker2) {
        super(
                activity,
                activity,
                API,
                emptyMarker2,
                ApiClientBase.ClientSettings.DEFAULT_SETTINGS
        );
    }
}
