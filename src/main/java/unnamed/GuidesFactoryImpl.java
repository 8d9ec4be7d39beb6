package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.guides.GuidesPresenter;
import st.babyli.babylist.feature.guides.GuidesScreen;
import st.babyli.babylist.feature.placements.BannerAdPresenter;

/**
 * The activity component's factory of the guides tab's presenter (binding 105): the app's guides,
 * its tracker (as analytics and as event tracker), the activity's error reporter and the banner
 * presenter factory (binding placementsFactory).
 */
public final class GuidesFactoryImpl implements GuidesPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public GuidesFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public GuidesPresenter createPresenter(GuidesScreen screen, Navigator navigator) {
        AppComponent app = component.appComponent;
        BannerAdPresenter.Factory banners = component.activityComponent.placementsFactory.get();
        return new GuidesPresenter(screen, navigator, app.guideRepository.get(), app.eventTracker.get(),
                component.activityComponent.wl6Provider.get(), app.eventTracker.get(), banners);
    }
}
