package unnamed;

import st.babyli.babylist.feature.placements.ImageBannerAdPresenter;
import st.babyli.babylist.feature.placements.ImageBannerAdScreen;

/**
 * The activity component's factory of the image banner's presenter (binding 103): the activity's
 * deeplink navigator, the app's placements and tracker, and a dialog host for the disclaimer.
 */
public final class ImageBannerAdPresenterFactoryImpl implements ImageBannerAdPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ImageBannerAdPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public ImageBannerAdPresenter create(ImageBannerAdScreen screen) {
        AppComponent app = component.appComponent;
        return new ImageBannerAdPresenter(screen, component.activityComponent.activityNavigator.get(),
                app.placementsRepo.get(), app.eventTracker.get(), new DialogHost());
    }
}
