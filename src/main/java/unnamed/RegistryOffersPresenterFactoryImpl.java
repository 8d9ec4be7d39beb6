package unnamed;

import st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter;
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;

/**
 * The activity component's factory of the buying options presenter (case 125): the app's item
 * list, the activity's navigator, the cart, the back-in-stock sign-ups, the feature flags, the
 * activity's error reporter, the strings and the link parser.
 */
public final class RegistryOffersPresenterFactoryImpl implements RegistryOffersPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryOffersPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryOffersPresenter create(RegistryOffersScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RegistryOffersPresenter(screen, app.regItemListViewModel.get(), activity.activityNavigator.get(),
                app.cartManager.get(), app.eventTracker.get(), new ProductAvailabilitySubscriber(app.Y1.get()),
                app.featureFlagsRepo.get(), activity.wl6Provider.get(), app.stringResolver(), DeepLinkParser.INSTANCE);
    }
}
