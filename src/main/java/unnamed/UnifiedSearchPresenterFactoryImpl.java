package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchPresenter;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;

/**
 * The activity component's factory of the unified search presenter (binding 238): the recent
 * searches and preferences of the app's user preferences, the activity's navigator, the app's
 * event tracker and strings, the store list's and health banner's factories, and the unified
 * search API asked from the screen's location.
 */
public final class UnifiedSearchPresenterFactoryImpl implements UnifiedSearchPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public UnifiedSearchPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public UnifiedSearchPresenter invoke(UnifiedSearchScreen screen, Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activityComponent = component.activityComponent;
        return new UnifiedSearchPresenter(screen, navigator, new UnifiedSearchHistory(app.userPreferences.get()),
                activityComponent.activityNavigator.get(), app.eventTracker.get(), new LinkClassifier(DeepLinkParser.INSTANCE),
                activityComponent.unifiedSearchFactory.get(), app.userPreferences.get(),
                new ImpressionTracker(app.eventTracker.get()),
                new SearchRepository(app.apiClient.get().create(UnifiedSearchApi.class), screen.getTrackingEventLocation()),
                app.stringResolver(), activityComponent.healthBannerFactory.get());
    }
}
