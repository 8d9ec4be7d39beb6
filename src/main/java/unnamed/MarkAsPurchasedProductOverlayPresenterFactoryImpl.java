/*
 * Builds a product overlay presenter on each call from the screen and the overlay navigator,
 * adding the event tracker, reservations repository and string resolver from the app component and
 * wl6Provider's value from the activity component. The IO dispatcher is passed for background
 * work.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayPresenter;

/**
 * The activity component's factory of MarkAsPurchasedProductOverlayPresenter (binding 175).
 */
public final class MarkAsPurchasedProductOverlayPresenterFactoryImpl implements MarkAsPurchasedProductOverlayPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public MarkAsPurchasedProductOverlayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final MarkAsPurchasedProductOverlayPresenter create(MarkAsPurchasedOverlayScreen screen, com.slack.circuit.overlay.OverlayNavigator<MarkAsPurchasedOverlay.Event> navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The screen comes first and the dispatcher last, the reverse of the cash fund and favor
        // factories. This presenter also takes the event tracker, which those two do not.
        return new MarkAsPurchasedProductOverlayPresenter(screen,
                navigator,
                app.eventTracker.get(),
                activity.wl6Provider.get(),
                app.stringResolver(),
                app.reservationsRepository.get(),
                Dispatchers.getIO());
    }
}
