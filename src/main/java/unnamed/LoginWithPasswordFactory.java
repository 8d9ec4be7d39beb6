/*
 * Builds a LoginWithPasswordPresenter for a screen and navigator from dependencies held by the app
 * and activity components. Each create call makes a new AppConfigImpl, LoginApi and
 * LoginRequester. The LoginApi joins the auth repository with an AuthService created by the API
 * client. The remaining collaborators come from the components' providers and accessors.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenter;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.model.AppConfigImpl;
import st.babyli.babylist.utility.EventTracker;

public final class LoginWithPasswordFactory implements LoginWithPasswordPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public LoginWithPasswordFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override // st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenter.Factory
    public final LoginWithPasswordPresenter create(LoginWithPasswordScreen loginWithPasswordScreen, Navigator targetRegistry) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.component;
        AppComponent appComponent = switchingProvider.appComponent;
        AppConfigImpl appConfig = new AppConfigImpl(appComponent.application);
        LoginApi loginApi = new LoginApi(appComponent.authRepository.get(), appComponent.apiClient.get().create(AuthService.class));
        LoginRequester loginRequester =
                        new LoginRequester(
                                        loginApi,
                                        appConfig);
        // The navigator and error reporter come from the activity component; the other
        // dependencies come from the app component.
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        DeeplinkNavigator deeplinkNavigator = activityComponent.activityNavigator.get();
        ErrorReporter apiErrorHandler = activityComponent.wl6Provider.get();
        StringResolver stringResolver = appComponent.stringResolver();
        EventTracker appEventTracker = appComponent.eventTracker.get();
        MenuLoader menuScreenLoader = appComponent.menuLoader();
        UserV3Repository userRepository2 = appComponent.userV3Repository.get();
        LoginOutcomeHandler loginOutcomeHandler = appComponent.loginOutcomeHandlerProvider.get();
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
