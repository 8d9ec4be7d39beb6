/*
 * Builds a StandardBrowserPresenter for each screen and navigator. It takes the activity's
 * deep-link navigator, wl6Provider and web view factory from the activity component, and the auth
 * repository and base URL store from the app component.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.browser.standard.StandardBrowserPresenter;
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen;

/**
 * The activity component's factory of StandardBrowserPresenter (binding 230).
 */
public final class StandardBrowserPresenterFactoryImpl implements StandardBrowserPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public StandardBrowserPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final StandardBrowserPresenter create(StandardBrowserScreen screen, Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // Each call builds a new ToolbarState and WebUrlResolver, so presenters never share them.
        // The main dispatcher and the DeepLinkParser object are passed in as they are.
        return new StandardBrowserPresenter(screen,
                navigator,
                activity.activityNavigator.get(),
                activity.wl6Provider.get(),
                DeepLinkParser.INSTANCE,
                new ToolbarState(app.authRepository.get(), new WebUrlResolver(app.baseUrlStore.get())),
                Dispatchers.getMain(),
                activity.webviewFactory.get());
    }
}
