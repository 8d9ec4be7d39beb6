package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingPresenter;

/**
 * The activity component's factory of the money-only onboarding presenter: the Circuit navigator
 * comes per call, the activity navigator from the activity component, the sign-out and tracker
 * from the app component.
 */
public final class MoneyOnlyOnboardingFactoryImpl implements MoneyOnlyOnboardingPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> parent;

    public MoneyOnlyOnboardingFactoryImpl(ActivityComponentImpl.ComponentProvider<?> switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public MoneyOnlyOnboardingPresenter create(Navigator navigator) {
        AppComponent app = parent.appComponent;
        return new MoneyOnlyOnboardingPresenter(navigator, parent.activityComponent.activityNavigator.get(),
                app.menuLoader(), app.eventTracker.get());
    }
}
