/*
 * Provider that returns, on every get, the one instance it was built with.
 */
package unnamed;

public final class InstanceFactory<T> implements Provider2<T> {
    public final T instance;

    public InstanceFactory(T t) {
        this.instance = t;
    }

    public static InstanceFactory of(Object obj) {
        if (obj != null) {
            return new InstanceFactory<>(obj);
        }
        // A null input is reported through Assertions. If that call returns, of yields null.
        Assertions.fail("instance cannot be null");
        return null;
    }

    @Override
    public final T get() {
        return instance;
    }
}
