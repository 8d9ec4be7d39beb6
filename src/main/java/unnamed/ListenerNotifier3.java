/*
 * Runnable that reports one change event to each listener in the subject's registry, in the order
 * getListeners returns them, and passes the registry's instance with each call.
 */
package unnamed;

public final class ListenerNotifier3 implements Runnable {
    public final ListenerOwner subject;
    public final ChangeEvent event;

    public ListenerNotifier3(ListenerOwner subject, ChangeEvent event) {
        this.subject = subject;
        this.event = event;
    }

    @Override
    public final void run() {
        ListenerOwner.Registry registry = this.subject.registry;
        for (ElementVisitor listener : registry.getListeners()) {
            listener.visitPaint(registry.getInstance(), this.event);
        }
    }
}
