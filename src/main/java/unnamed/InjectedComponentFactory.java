/*
 * Each get() builds a new InjectedComponent. It reads the primary provider first and then the
 * secondary, so the two providers are queried again on every call.
 */
package unnamed;

public final class InjectedComponentFactory implements ReadableState {
	public final ValueProvider<PrimaryDependency> primaryProvider;
	public final ValueProvider<SecondaryDependency> secondaryProvider;

	public InjectedComponentFactory(ValueProvider<PrimaryDependency> primaryProvider, ValueProvider<SecondaryDependency> secondaryProvider) {
		this.primaryProvider = primaryProvider;
		this.secondaryProvider = secondaryProvider;
	}

	@Override
	public final Object get() {
		return new InjectedComponent(primaryProvider.get(), secondaryProvider.get());
	}
}
