package unnamed;

import android.content.Context;

public final class ContextBoundComponentFactory implements TypedProvider {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<ComponentDependency> dependencyProvider;
    public final ComponentConfigProvider configProvider;

    public ContextBoundComponentFactory(DependencyProvider contextProvider, DependencyProvider dependencyProvider, ComponentConfigProvider configProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ComponentDependency dependency = this.dependencyProvider.get();
        ComponentConfig config = (ComponentConfig) this.configProvider.get();
        return new ContextBoundComponent(context, dependency, config);
    }
}
