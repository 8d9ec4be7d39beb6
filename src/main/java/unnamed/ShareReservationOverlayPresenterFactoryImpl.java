/*
 * Builds a ShareReservationOverlayPresenter for a screen from app-level services (registry repo,
 * event tracker, strings) and a ShareLauncher bound to the current activity.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayScreen;

/**
 * The activity component's factory of ShareReservationOverlayPresenter (binding 179).
 */
public final class ShareReservationOverlayPresenterFactoryImpl implements ShareReservationOverlayPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ShareReservationOverlayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final ShareReservationOverlayPresenter create(ShareReservationOverlayScreen screen) {
        AppComponent app = component.appComponent;
        // Two separate get() calls on the same eventTracker provider fill two constructor
        // parameters; the ShareLauncher is made new for each presenter, around this activity.
        return new ShareReservationOverlayPresenter(screen, app.registryRepo.get(),
                new ShareLauncher(component.activityComponent.activity), app.eventTracker.get(), app.eventTracker.get(),
                app.stringResolver());
    }
}
