/*
 * Runnable that makes the owner's persist target prepare and then persist the captured request, in
 * that order, on whatever thread runs it.
 */
package unnamed;

public final class ExecuteTaskRunnable2 implements Runnable {
    public final PersistOwner target;
    public final PersistRequest request;

    public ExecuteTaskRunnable2(PersistOwner persistOwner, PersistRequest persistRequest) {
        this.target = persistOwner;
        this.request = persistRequest;
    }

    @Override
    public final void run() {
        PersistTarget persistTarget = this.target.persistTarget;
        persistTarget.prepare();
        persistTarget.persist(this.request);
    }
}
