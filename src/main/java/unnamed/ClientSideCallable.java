/*
 * Calls PersistTarget.j, PersistTarget.M and the callback's h on the owner's target, in that
 * order, and then throws IllegalStateException, so call never returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClientSideCallable implements Callable {
    public final PersistOwner owner;

    /**
     * Only persistOwner is kept. The context and string arguments are dropped.
     */
    public ClientSideCallable(PersistOwner persistOwner, CallContext callContext, String str) {
        this.owner = persistOwner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PersistTarget target = this.owner.a;
        target.j();
        NoOpCallback noOpCallback = target.h;
        PersistTarget.M(noOpCallback);
        noOpCallback.h();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
