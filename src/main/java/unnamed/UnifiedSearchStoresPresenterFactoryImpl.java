package unnamed;

import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresPresenter;
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen;

/**
 * The activity component's factory of the unified search's store list presenter (binding 239):
 * the activity's navigator, the app's strings and event tracker.
 */
public final class UnifiedSearchStoresPresenterFactoryImpl implements UnifiedSearchStoresPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public UnifiedSearchStoresPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public UnifiedSearchStoresPresenter create(UnifiedSearchStoresScreen screen) {
        AppComponent app = component.appComponent;
        return new UnifiedSearchStoresPresenter(screen, component.activityComponent.activityNavigator.get(),
                app.stringResolver(), app.eventTracker.get());
    }
}
