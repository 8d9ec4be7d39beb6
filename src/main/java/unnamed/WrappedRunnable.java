/*
 * Runnable that passes run and toString straight through to the wrapped runnable.
 */
package unnamed;

public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        // Returns the wrapped runnable's text, so logs show the wrapped task rather than this
        // wrapper.
        return this.runnable.toString();
    }
}
