/*
 * Runnable that clears the PagerController's updateScheduled flag and then calls its update; the
 * flag is reset before update runs.
 */
package unnamed;

public final class FlagResetTask implements Runnable {
    public final PagerController owner;

    public FlagResetTask(final PagerController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final PagerController owner = this.owner;
        owner.updateScheduled = false;
        owner.update();
    }
}
