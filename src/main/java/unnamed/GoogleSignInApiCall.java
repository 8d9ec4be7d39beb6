/*
 * Base for sign-in API calls. The constructor runs the client through checkNotNull with a message
 * before handing it to the superclass, then checks the googleSignIn API holder the same way.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public abstract class GoogleSignInApiCall extends com.google.android.gms.common.api.internal.a {
    public GoogleSignInApiCall(ApiClient apiClient) {
        super(Preconditions.checkNotNull(apiClient, "GoogleApiClient must not be null"));
        ApiClientHolder<GoogleSignInOptions> apiClientHolder = SignInApis.googleSignIn;
        Preconditions.checkNotNull(apiClientHolder, "Api must not be null");
    }
}
