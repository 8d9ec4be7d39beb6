/*
 * Deferred notification: when run, it takes the listener from the key of the stored map entry and
 * delivers the stored event to it; the entry's value is never read.
 */
package unnamed;

import java.util.Map;

public final class NotifyListenerRunnable
        implements Runnable {

    public final Map.Entry entry;
    public final ChangeEvent notifier;

    public NotifyListenerRunnable(Map.Entry entry, ChangeEvent notifier) {
        this.entry = entry;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        // The entry's key must be a ChangeListener, or the cast fails.
        ChangeListener listener = (ChangeListener) entry.getKey();
        listener.onEvent(notifier);
    }
}
