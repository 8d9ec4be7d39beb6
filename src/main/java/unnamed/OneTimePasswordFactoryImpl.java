package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.login.otp.OneTimePasswordPresenter;
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen;

/**
 * The activity component's factory of the one-time code screen's presenter: the screen and the
 * Circuit navigator come per call, the log-in service, tracker, sign-out and user repository from
 * the app component, the activity navigator and error reporter from the activity component.
 */
public final class OneTimePasswordFactoryImpl implements OneTimePasswordPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> parent;

    public OneTimePasswordFactoryImpl(ActivityComponentImpl.ComponentProvider<?> switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public OneTimePasswordPresenter create(OneTimePasswordScreen screen, Navigator navigator) {
        AppComponent app = parent.appComponent;
        ActivityComponentImpl activity = parent.activityComponent;
        LoginApi loginApi = new LoginApi(app.authRepository.get(), app.apiClient.get().create(AuthService.class));
        return new OneTimePasswordPresenter(screen, navigator, loginApi, activity.activityNavigator.get(),
                app.stringResolver(), activity.wl6Provider.get(), app.eventTracker.get(), app.menuLoader(),
                app.userV3Repository.get(), app.loginOutcomeHandlerProvider.get());
    }
}
