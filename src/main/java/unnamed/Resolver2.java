/*
 * Looks up dependencies by Dependency key or by class. Each class overload wraps the class with
 * Dependency.of and calls the key version.
 */
package unnamed;

import java.util.Set;

public interface Resolver2 {
    default <T> T get(Class<T> clazz) {
        return get(Dependency.of(clazz));
    }

    <T> DeferredProvider<Set<T>> setOfProvider(Dependency<T> dependency);

    <T> DeferredProvider<T> getProvider(Dependency<T> dependency);

    /**
     * Returns null when no provider exists for the key. Otherwise it asks the provider for its
     * current value.
     */
    default <T> T get(Dependency<T> dependency) {
        DeferredProvider<T> provider = getProvider(dependency);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    /**
     * There is no null check here, unlike in get, so setOfProvider must return a provider for
     * every key passed in.
     */
    default <T> Set<T> setOf(Dependency<T> dependency) {
        return (Set) setOfProvider(dependency).get();
    }

    default <T> DeferredProvider<T> getProvider(Class<T> clazz) {
        return getProvider(Dependency.of(clazz));
    }

    <T> LazyProvider<T> getDeferred(Dependency<T> dependency);
}
