package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter;
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;

/**
 * The activity component's factory of the health validator's presenter (binding 107): the app's
 * insurance and pump repositories, strings, event tracker and registry interactor, a fresh dialog
 * host, the activity navigator, the dismiss-task overlay's factory (binding 89's) and the flags.
 */
public final class HealthValidatorPresenterFactoryImpl implements HealthValidatorPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public HealthValidatorPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public HealthValidatorPresenter create(Navigator navigator, HealthValidatorScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new HealthValidatorPresenter(navigator, screen, app.w2.get(), app.x2.get(), app.stringResolver(),
                app.eventTracker.get(), new DialogHost(), app.registryInteractor.get(), activity.activityNavigator.get(),
                activity.dismissTaskFactory.get(), app.featureFlagsRepo.get());
    }
}
