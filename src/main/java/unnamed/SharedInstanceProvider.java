/*
 * Hands out the value of a singleton holder built around a SharedInstanceFactory, casting it to
 * SharedInstance on each get.
 */
package unnamed;

public final class SharedInstanceProvider implements InstanceSupplier {

    public final SingletonProvider holder = new SingletonProvider<>(new SharedInstanceFactory());

    public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();

    public SharedInstanceProvider() {
    }

    @Override
    public final Object get() {
        return (SharedInstance) holder.value;
    }
}
