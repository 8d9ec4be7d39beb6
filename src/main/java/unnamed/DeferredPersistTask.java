/*
 * Runnable that, when run, flushes the owner's persist target and then persists the captured
 * payload on that same target.
 */
package unnamed;

public final class DeferredPersistTask implements Runnable {
    public final PersistOwner owner;
    public final ParcelPayload request;

    public DeferredPersistTask(PersistOwner persistOwner, ParcelPayload parcelPayload) {
        this.request = parcelPayload;
        this.owner = persistOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PersistOwner persistOwner = this.owner;
        PersistTarget persistTarget = persistOwner.target;
        persistTarget.flush();
        persistTarget.persist(this.request);
    }
}
