/*
 * Binder stub holding a Fido2Handler; the constructor registers this object as the local
 * implementation for the IFido2AppCallbacks interface descriptor.
 */
package unnamed;

public final class Fido2AppCallbacksStub extends BinderStub {
    public final Fido2Handler handler;

    public Fido2AppCallbacksStub(Fido2Handler fido2Handler) {
        super();
        this.handler = fido2Handler;
        attachInterface(this, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }
}
