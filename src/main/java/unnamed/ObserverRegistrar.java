/*
 * Runnable that, when the observer's c field is false, stores source in the observer's d field and
 * then adds the observer to source; otherwise it does nothing.
 */
package unnamed;

public final class ObserverRegistrar implements Runnable {
    public final d2i observer;
    public final v5a source;

    public ObserverRegistrar(d2i observer, v5a source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public final void run() {
        d2i wrapper = this.observer;
        if (!wrapper.c) {
            v5a lifecycle = this.source;
            wrapper.d = lifecycle;
            lifecycle.addObserver(wrapper);
        }
    }
}
