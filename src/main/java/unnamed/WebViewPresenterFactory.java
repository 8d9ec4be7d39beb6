package unnamed;

import com.slack.circuit.runtime.Navigator;

import kotlin.reflect.KClass;

import st.babyli.babylist.feature.browser.webview.WebViewPresenter;
import st.babyli.babylist.App;
import st.babyli.babylist.feature.browser.webview.WebViewScreen;

public final class WebViewPresenterFactory implements WebViewPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public WebViewPresenterFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final WebViewPresenter create(KClass<? extends BrowserDestination> kClass, WebViewScreen webViewScreen, Navigator libVar) {
        ActivityComponentImpl.ComponentProvider<?> switchingProvider = this.component;
        AppComponent app = switchingProvider.appComponent;
        return new WebViewPresenter(kClass, libVar, webViewScreen, switchingProvider.activityComponent.activityNavigator.get(),
                new WebUrlResolver(app.baseUrlStore.get()), DeepLinkParser.INSTANCE, new SynchronizedRegistryCache(app.registryRepo.get()),
                App.instance().getAvoHelper(), app.application);
    }
}
