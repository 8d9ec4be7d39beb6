/*
 * Provider whose get builds a new AvatarBinder on each call from a dependency fetched from
 * dependencyProvider at that moment.
 */
package unnamed;

public final class WrapperProvider implements p17 {
    public final yw4 dependencyProvider;

    public WrapperProvider(yw4 dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        AvatarBinderDependency dependency = (AvatarBinderDependency) dependencyProvider.get();
        return new AvatarBinder(dependency);
    }
}
