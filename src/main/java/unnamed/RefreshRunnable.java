/*
 * A Runnable that calls refresh() on its owner's target field when it runs.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
    public final RefreshHost owner;

    public RefreshRunnable(RefreshHost owner, boolean z) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target is read when run() executes, so the target the owner holds at that moment is the
        // one refreshed.
        this.owner.target.refresh();
    }
}
