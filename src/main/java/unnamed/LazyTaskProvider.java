/*
 * Each get builds a new ResolveTask from the owner and source and returns whatever the owner's
 * registry resolves it to.
 */
package unnamed;

public final class LazyTaskProvider implements DeferredProvider {
    public final ComponentOwner owner;
    public final ConfigSource source;

    public LazyTaskProvider(ConfigSource configSource, ComponentOwner componentOwner) {
        this.source = configSource;
        this.owner = componentOwner;
    }

    @Override
    public final Object get() {
        return this.owner.registry.resolve(new ResolveTask(this.owner, this.source));
    }
}
