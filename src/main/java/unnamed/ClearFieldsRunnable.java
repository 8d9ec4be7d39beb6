/*
 * Runnable that, each time it runs, sets the held ClearableHolder's second field and then its
 * first field to null.
 */
package unnamed;

public final class ClearFieldsRunnable implements Runnable {

    public final ClearableHolder target;

    public ClearFieldsRunnable(ClearableHolder holder) {
        this.target = holder;
    }

    @Override
    public final void run() {
        ClearableHolder holder = this.target;
        holder.second = null;
        holder.first = null;
    }
}
