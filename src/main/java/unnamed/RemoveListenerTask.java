/*
 * Runnable that removes one listener from both the listeners and the pending collections of the
 * registry's state, so the listener ends up in neither, whichever of them held it.
 */
package unnamed;

public final class RemoveListenerTask implements Runnable {
    public final ListenerHost registry;
    public final AbstractEventListener listener;

    public RemoveListenerTask(ListenerHost registry, AbstractEventListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ListenerHost registry2 = this.registry;
        ListenerHost.Registry state = registry2.state;
        state.listeners.remove(this.listener);
        state.pending.remove(this.listener);
    }
}
