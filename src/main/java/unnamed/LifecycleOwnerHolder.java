/*
 * Serves store as the OptionsForwarder delegate; store stays null until something assigns it.
 */
package unnamed;

public final class LifecycleOwnerHolder implements OptionsForwarder {
    public LifecycleStateStore store;
    
    @Override
    public final ConfigKeys delegate() {
        return this.store;
    }
}
