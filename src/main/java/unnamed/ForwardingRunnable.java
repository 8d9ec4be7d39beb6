package unnamed;

/**
 * Runnable wrapper whose run and toString both delegate to the wrapped Runnable, so it prints like
 * the delegate.
 */
public final class ForwardingRunnable implements Runnable {
    public final Runnable delegate;

    public ForwardingRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        this.delegate.run();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
