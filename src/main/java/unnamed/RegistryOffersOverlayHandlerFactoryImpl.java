package unnamed;

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;

/**
 * The activity component's factory of the buying options sheet's opener (case 123): the app's
 * registry, the sheet's content factory, one result channel each for the add and edit buying
 * option screens and the alternatives, the activity's snackbars, a dialog host, the item list,
 * the activity's navigator, the strings and the compare versions sheet's opener.
 */
public final class RegistryOffersOverlayHandlerFactoryImpl implements RegistryOffersOverlayHandler.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryOffersOverlayHandlerFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryOffersOverlayHandler create(AnalyticsEvents.EventLocation registryFlow, AnalyticsEvents.EventLocation dialogState) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RegistryOffersOverlayHandler(registryFlow, dialogState, app.registryRepo.get(), activity.offersListFactory.get(),
                new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), activity.sofProvider.get(), new DialogHost(),
                app.regItemListViewModel.get(), activity.activityNavigator.get(), app.stringResolver(),
                activity.compareVersions());
    }
}
