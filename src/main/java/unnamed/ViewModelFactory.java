/*
 * Builds an ExternalRegistriesPresenter for a given location and navigator. It takes the home
 * items loader and user preferences from the app component and the activity navigator from the
 * activity component.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;

public final class ViewModelFactory implements ExternalRegistriesPresenter.Factory {

	public final ActivityComponentImpl.ComponentProvider component;

	public ViewModelFactory(ActivityComponentImpl.ComponentProvider component) {
		this.component = component;
	}

	@Override
	public final ExternalRegistriesPresenter
	create(AnalyticsEvents.EventLocation location, com.slack.circuit.runtime.Navigator navigator) {

		// The providers' get() is called on every create, so each presenter gets whatever they
		// return at that moment.
		AppComponent app = component.appComponent;
		ActivityComponentImpl activityComponent = component.activityComponent;
		return new ExternalRegistriesPresenter(navigator, location,
				app.homeItemsLoader.get(),
				app.userPreferences.get(),
				activityComponent.activityNavigator.get());
	}

}
