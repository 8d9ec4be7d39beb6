/*
 * Keeps listeners in a copy-on-write list, with optional lifecycle-bound wrappers stored per
 * listener in a map.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry5 {
    public final CopyOnWriteArrayList<MenuListener> listeners;
    public final HashMap wrappers;
    public final Runnable onEmpty;

    public ListenerRegistry5(final Runnable onEmpty) {
        this.listeners = new CopyOnWriteArrayList<MenuListener>();
        this.wrappers = new HashMap();
        this.onEmpty = onEmpty;
    }

    public final void removeListener(final MenuListener listener) {
        this.listeners.remove(listener);
        final ObserverWrapper observerWrapper = (ObserverWrapper) this.wrappers.remove(listener);
        if (observerWrapper != null) {
            observerWrapper.lifecycle.removeObserver(observerWrapper.observer);
            // Clearing the observer drops the wrapper's reference after it is detached from the
            // lifecycle.
            observerWrapper.observer = null;
        }
        // onEmpty runs after every removal, even if other listeners remain or the listener was
        // never registered.
        this.onEmpty.run();
    }

    public static final class ObserverWrapper
    {
        public final ObservableLifecycle lifecycle;
        public ValueReceiver observer;
        
        public ObserverWrapper(final ObservableLifecycle lifecycle, final ValueReceiver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            // Building a wrapper registers the observer at once, so it must be removed through
            // removeListener to detach it.
            lifecycle.addObserver(observer);
        }
    }
}
