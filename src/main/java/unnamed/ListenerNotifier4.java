/*
 * Runnable that walks a copy-on-write set of registrations and, for each one not marked removed,
 * delivers an event value and then passes the registration's target to a callback. It also marks
 * each visited registration as notified.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier4 implements Runnable{
    public final CopyOnWriteArraySet listeners;

    /**
     * -1 means no value to deliver: the listener's onEvent is skipped, but notified and the
     * callback still apply.
     */
    public final int value;

    public final ListenerHost.Appender callback;

    public ListenerNotifier4(CopyOnWriteArraySet copyOnWriteArraySet, int n, ListenerHost.Appender appender) {
        this.listeners = copyOnWriteArraySet;
        this.value = n;
        this.callback = appender;
    }

    @Override
    public final void run() {
        // A CopyOnWriteArraySet iterator works on a snapshot, so registrations added or removed
        // during the loop do not disturb this pass.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ListenerHost.Registration registration = (ListenerHost.Registration)iterator.next();
            if (!registration.removed) {
                if (this.value != -1) {
                    registration.listener.onEvent(this.value);
                }
                registration.notified = true;
                Object object = registration.target;
                this.callback.invoke(object);
            }
        }
    }
}
