/*
 * Supplier whose get() returns ComponentInstances.create for the stored class and callback on
 * every call.
 */
package unnamed;

public final class ServiceBinder implements Provider3 {
	public final Class type;
	public final ComponentSource.Callback callback;

	public ServiceBinder(Class type, ComponentLoader.Callback callback) {
		this.type = type;
		this.callback = callback;
	}

	@Override
	public final Object get() {
		return ComponentInstances.create(type, callback);
	}
}
