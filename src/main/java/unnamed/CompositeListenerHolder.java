/*
 * Holds one two-argument callback. On notifyListeners it replaces PersistentMapUtils.listeners
 * with the result of CollectionsKt.W applied to the current listeners and that callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class CompositeListenerHolder {
    public final Function2 listener;

    public CompositeListenerHolder(Function2 function2) {
        this.listener = function2;
    }

    public final void notifyListeners() {
        Function2 callback = this.listener;
        // The read and the replacement happen under PersistentMapUtils.LOCK, so two calls through
        // this method cannot interleave and lose an update.
        synchronized (PersistentMapUtils.LOCK) {
            PersistentMapUtils.listeners = CollectionsKt.W((Iterable) PersistentMapUtils.listeners, callback);
            Unit unit = Unit.a;
        }
    }
}
