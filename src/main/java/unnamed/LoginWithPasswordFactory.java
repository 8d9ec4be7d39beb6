package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenter;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.model.AppConfigImpl;
import st.babyli.babylist.utility.EventTracker;

/**
 * Assisted factory: the screen and target registry come per call, and everything else comes from
 * the Dagger components.
 */
public final class LoginWithPasswordFactory implements LoginWithPasswordPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public LoginWithPasswordFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * A new LoginRequester is built on every call. Only the navigator and error handler come from
     * the activity component, and the rest come from the app component.
     */
    @Override // st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenter.Factory
    public final LoginWithPasswordPresenter create(LoginWithPasswordScreen loginWithPasswordScreen, Navigator targetRegistry) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.component;
        AppComponent appComponent = switchingProvider.appComponent;
        AppConfigImpl appConfig = appComponent.appConfig();
        LoginApi loginApi = appComponent.loginApi();
        LoginRequester loginRequester =
                        new LoginRequester(
                                        loginApi,
                                        appConfig);
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        DeeplinkNavigator deeplinkNavigator = activityComponent.activityNavigator.get();
        ApiErrorHandler apiErrorHandler = activityComponent.apiErrorHandlerProvider.get();
        StringResolver stringResolver = appComponent.stringResolver();
        EventTracker appEventTracker = appComponent.eventTrackerProvider.get();
        MenuLoader menuScreenLoader = appComponent.menuLoader();
        UserRepository2 userRepository2 = appComponent.userRepositoryProvider.get();
        LoginOutcomeHandler loginOutcomeHandler = appComponent.loginOutcomeHandlerProvider.get();
        // The arguments are positional, so their order must follow the presenter constructor
        // exactly.
        LoginWithPasswordPresenter loginWithPasswordPresenter = new LoginWithPasswordPresenter(
                        loginWithPasswordScreen,
                        targetRegistry,
                        loginRequester,
                        deeplinkNavigator,
                        apiErrorHandler,
                        stringResolver,
                        appEventTracker,
                        menuScreenLoader,
                        userRepository2,
                        loginOutcomeHandler
        );
        return loginWithPasswordPresenter;
    }
}
