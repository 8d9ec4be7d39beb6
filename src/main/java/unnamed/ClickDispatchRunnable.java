/*
 * Runs a deferred item click: when run, it passes the clicked item to its adapter's selection
 * listener.
 */
package unnamed;

public final class ClickDispatchRunnable implements Runnable {
    public final ItemClickListener clickListener;

    public ClickDispatchRunnable(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ItemClickListener clickListener = this.clickListener;
        // Both the listener and the item are read when this runs, not when it was posted.
        clickListener.adapter.listener.onItemSelected(clickListener.item);
    }
}
