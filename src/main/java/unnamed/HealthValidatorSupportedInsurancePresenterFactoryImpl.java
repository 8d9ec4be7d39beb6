package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsurancePresenter;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen;

/**
 * The activity component's factory of the health validator's supported-insurance presenter: the
 * activity's deep-link navigator, the states and pumps repositories, the event tracker, the
 * dismiss-task overlay's factory, a dialog host and the feature flags.
 */
public final class HealthValidatorSupportedInsurancePresenterFactoryImpl implements HealthValidatorSupportedInsurancePresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public HealthValidatorSupportedInsurancePresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public HealthValidatorSupportedInsurancePresenter create(HealthValidatorSupportedInsuranceScreen screen, Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new HealthValidatorSupportedInsurancePresenter(screen, navigator, activity.activityNavigator.get(), app.w2.get(),
                app.x2.get(), app.eventTracker.get(), activity.dismissTaskFactory.get(), new DialogHost(), app.featureFlagsRepo.get());
    }
}
