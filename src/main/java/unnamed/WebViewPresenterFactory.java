package unnamed;

import kotlin.reflect.KClass;

import st.babyli.babylist.feature.browser.webview.WebViewPresenter;
import st.babyli.babylist.feature.browser.webview.WebViewScreen;

public final class WebViewPresenterFactory implements WebViewPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public WebViewPresenterFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final WebViewPresenter create(KClass<? extends BrowserDestination> kClass, WebViewScreen webViewScreen, lib libVar) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.component;
        return new WebViewPresenter(kClass, libVar, webViewScreen, switchingProvider.c.g.get(), switchingProvider.a.d3.get(), switchingProvider.a.W0.get(), switchingProvider.a.k(), switchingProvider.a.L0.get(), switchingProvider.a.e.a);
    }
}
