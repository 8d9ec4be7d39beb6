/*
 * Adds one serializer adapter factory to the registry builder's adapters collection when
 * contributing to the adapter registry.
 */
package unnamed;

public final class AdapterRegistrar implements AdapterRegistry.Contributor, RegistryComponent {
	@Override
	public final void contribute(AdapterRegistry.Builder registry) {
		SerializerAdapters.Factory factory = new SerializerAdapters.Factory();
		registry.adapters.add(factory);
	}
}
