package unnamed;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionPresenter;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the showers' collection presenter (binding 227): the shower
 * list, the activity's errors and snackbars, the image banner ad (binding 102's factory), the hosted
 * events, the shower date sheet's handler and the invite review's result handler.
 */
public final class ShowerCollectionPresenterFactoryImpl implements ShowerCollectionPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ShowerCollectionPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ShowerCollectionPresenter create(ShowerCollectionScreen screen, com.slack.circuit.runtime.Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new ShowerCollectionPresenter(screen, navigator, new ResultChannel<>(), new ResultChannel<>(),
                app.showerListLoader.get(), activity.wl6Provider.get(), activity.sofProvider.get(), app.stringResolver(),
                activity.placementsBannerFactory.get(), app.featureFlagsRepo.get(), app.hostedEventRepository.get(),
                new DialogHost(), app.eventTracker.get(), activity.showerDateFactory.get(), activity.inviteReviewFactory.get(),
                kotlinx.datetime.TimeZone.Companion.currentSystemDefault());
    }
}
