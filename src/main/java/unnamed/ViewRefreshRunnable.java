/*
 * Runnable that calls refresh on the held target, so a refresh can be handed to anything that
 * takes a Runnable.
 */
package unnamed;

public final class ViewRefreshRunnable implements Runnable {
    public final RefreshTarget target;

    public ViewRefreshRunnable(RefreshTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.refresh();
    }
}
