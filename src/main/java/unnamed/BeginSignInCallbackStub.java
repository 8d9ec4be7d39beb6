/*
 * Binds a Binder callback base to the begin-sign-in callback interface descriptor and keeps the
 * given ResultTaskSource in delegate.
 */
package unnamed;

public final class BeginSignInCallbackStub
extends BinderCallbackBase {
    public final ResultTaskSource delegate;

    public BeginSignInCallbackStub(ResultTaskSource resultTaskSource) {
        super("com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback");
        this.delegate = resultTaskSource;
    }
}
