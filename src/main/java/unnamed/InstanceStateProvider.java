/*
 * A provider whose get() returns a new InstanceState on every call.
 */
package unnamed;

public final class InstanceStateProvider implements Provider3 {
    @Override
    public final Object get() {
        return new InstanceState();
    }
}
