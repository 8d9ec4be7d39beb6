/*
 * Handles a message by flushing a ListenerHost's collected keys to its listener. For each entry
 * that is pending and not done, it builds the IntKeySet, gives the entry a fresh builder, clears
 * pending, then reports the keys.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class PollingMessageHandler implements Handler.Callback {
    public final ListenerHost state;

    public PollingMessageHandler(ListenerHost listenerHost) {
        this.state = listenerHost;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ListenerHost listenerHost = this.state;
        Iterator it = listenerHost.entries.iterator();
        while (it.hasNext()) {
            ListenerHost.Entry next = (ListenerHost.Entry) it.next();
            ListenerHost.EventListener eventListener = listenerHost.listener;
            if (!next.done && next.pending) {
                IntKeySet builtKeys = next.builder.build();
                // The fresh builder is installed before the callback runs, so keys added during
                // onKeysReady go into the next batch.
                next.builder = new IntKeySet.Builder();
                next.pending = false;
                eventListener.onKeysReady(next.key, builtKeys);
            }
            // The limit is checked after every entry, skipped ones included; entries after the
            // break wait for a later message.
            if (listenerHost.limiter.isExhausted()) {
                break;
            }
        }
        // Returning true marks the message as handled.
        return true;
    }
}
