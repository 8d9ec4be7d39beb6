/*
 * Immutable holder that bundles two Runnables and an ActionHandler, set once in the constructor
 * and read through its public final fields.
 */
package unnamed;

public final class ActionPair {
    public final Runnable primary;
    public final ActionHandler secondary;
    public final Runnable fallback;

    public ActionPair(Runnable runnable, ActionHandler handler, Runnable runnable2) {
        this.primary = runnable;
        this.secondary = handler;
        this.fallback = runnable2;
    }
}
