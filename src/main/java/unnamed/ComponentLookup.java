/*
 * Class-keyed lookup that reports whether a component is registered and fetches it.
 */
package unnamed;

public interface ComponentLookup {
    boolean hasComponent(Class<?> type);

    RegisteredComponent getComponent(Class<?> type);
}
