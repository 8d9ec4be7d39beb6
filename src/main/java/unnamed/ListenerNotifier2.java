/*
 * Runnable that delivers one UpdateEvent to every listener of the registry's owner, passing the
 * owner's instance with each call.
 */
package unnamed;

public final class ListenerNotifier2 implements Runnable {
    public final ListenerRegistry registry;
    public final UpdateEvent event;

    public ListenerNotifier2(ListenerRegistry registry, UpdateEvent event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public final void run() {
        ListenerRegistry.Owner owner = this.registry.owner;
        // The owner is read once per run, but getInstance is called again for each listener.
        for (InstanceListener listener : owner.getListeners()) {
            listener.onUpdate(owner.getInstance(), this.event);
        }
    }
}
