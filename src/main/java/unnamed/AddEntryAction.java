/*
 * When invoked, wraps the argument with the stored sink in a ValueEntry and queues it on the
 * bridge's pendingCallbacks list, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddEntryAction implements Function1 {
    public final EventBridge bridge;
    public final EventSink3 sink;

    public AddEntryAction(EventBridge eventBridge, EventSink3 eventSink3) {
        this.bridge = eventBridge;
        this.sink = eventSink3;
    }

    @Override
    public final Object invoke(Object p1) {
        // Entries are appended in invocation order, and nothing here removes them or deduplicates
        // them.
        bridge.pendingCallbacks.add(new EventBridge.ValueEntry(p1, this.sink));
        return Unit.INSTANCE;
    }
}
