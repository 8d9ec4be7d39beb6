/*
 * Adapts a success listener: each result given to onSuccess is passed unchanged to the held
 * callback, which must be a CredentialRestoreLambda.
 */
package unnamed;

public final class CallbackOnSuccess
        implements OnSuccessListener {
    public final Object callback;

    public CallbackOnSuccess(Object paramObject) {
        this.callback = paramObject;
    }

    @Override
    public void onSuccess(Object paramObject) {
        ((CredentialRestoreLambda) this.callback).invoke(paramObject);
    }
}
