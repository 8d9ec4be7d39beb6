/*
 * When run, calls onChanged on every listener held by the host, in the order the host's listener
 * collection iterates.
 */
package unnamed;

import java.util.Iterator;

public final class ListenerNotifier implements Runnable {
    public final ListenerHost state;

    public ListenerNotifier(ListenerHost state, HostBuilder builder) {
        this.state = state;
    }

    @Override
    public final void run() {
        Iterator iterator = state.listeners.iterator();
        while (iterator.hasNext()) {
            ((ListenerHost.Listener) iterator.next()).onChanged();
        }
    }
}
