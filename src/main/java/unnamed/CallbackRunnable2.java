/*
 * Runnable that, when run, cancels the held Disposable with a null argument, and does nothing if
 * none was given.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final Disposable listener;

    public CallbackRunnable2(Disposable disposable) {
        this.listener = disposable;
    }

    @Override
    public final void run() {
        Disposable disposable = this.listener;
        if (disposable != null) {
            disposable.cancel(null);
        }
    }
}
