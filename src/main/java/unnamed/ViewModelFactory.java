package unnamed;

/**
 * Builds presenters with navigator and location from the caller and every other dependency from
 * the singleton and activity components.
 */
public final class ViewModelFactory implements ExternalRegistriesPresenter.Factory {

	public final ActivityComponentImpl.ComponentProvider component;

	public ViewModelFactory(ActivityComponentImpl.ComponentProvider component) {
		this.component = component;
	}

	@Override
	public final ExternalRegistriesPresenter
	create(AnalyticsEvents.EventLocation location, com.slack.circuit.runtime.Navigator navigator) {

		ActivityComponentImpl.ComponentProvider provider = component;
		ActivityComponentImpl activityComponent = provider.activityComponent;
		// Argument order must match ExternalRegistriesPresenter's constructor: navigator comes
		// before location, though create receives them the other way round. x2c and y20 are new on
		// each call.
		return new ExternalRegistriesPresenter(navigator, location,
				provider.singletonComponent.externalRegistriesRepositoryProvider.get(),
				provider.singletonComponent.emailRepositoryProvider.get(),
				new x2c(),
				activityComponent.holidaysRepositoryProvider.get(),
				provider.singletonComponent.imageUploader(),
				activityComponent.tripRepositoryProvider.get(),
				new y20<>(),
				activityComponent.hldPresenter(),
				provider.singletonComponent.featureFlagsProvider.get(),
				activityComponent.eventTrackerProvider.get());
	}

}
