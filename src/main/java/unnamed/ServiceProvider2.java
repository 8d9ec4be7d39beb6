/*
 * Provider that builds a new scoped component from a dependency builder and a parent builder's
 * graph on every get().
 */
package unnamed;

public final class ServiceProvider2 implements Provider3 {
    public final ParentComponent.Builder parentBuilder;
    public final DependencyComponent.Builder dependencyBuilder;

    public ServiceProvider2(ParentComponent.Builder parentBuilder, DependencyComponentImpl.Builder dependencyBuilder) {
        this.parentBuilder = parentBuilder;
        this.dependencyBuilder = dependencyBuilder;
    }

    @Override
    public final Object get() {
        // The graph is read at call time, so a graph assigned to the builder after construction is
        // still picked up.
        ComponentGraph parent = parentBuilder.graph;
        DependencyComponent.Builder dependency = dependencyBuilder;
        // Each call returns a fresh instance; nothing is cached.
        return new ScopedComponent.Impl(dependency, parent);
    }
}
