package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.browser.standard.StandardBrowserPresenter;
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen;
import st.babyli.babylist.feature.browser.webview.WebViewPresenter;

public final class BrowserEventHandler implements Function1 {
    public final StandardBrowserPresenter presenter;

    public BrowserEventHandler(StandardBrowserPresenter standardBrowserPresenter) {
        this.presenter = standardBrowserPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String currentUrl;
        Unit unit = Unit.INSTANCE;
        StandardBrowserPresenter standardBrowserPresenter = this.presenter;
        StandardBrowserScreen.ToolbarAction toolbarAction = (StandardBrowserScreen.ToolbarAction) obj;
        if (toolbarAction.equals(((StandardBrowserScreen.ToolbarAction.Close) null).INSTANCE)) {
            standardBrowserPresenter.navigator.navigate(BackNavigation.INSTANCE);
        } else if (toolbarAction.equals(((StandardBrowserScreen.ToolbarAction.OpenInExternalBrowser) null).INSTANCE)) {
            standardBrowserPresenter.openInExternalBrowser();
        } else if (toolbarAction.equals(((StandardBrowserScreen.ToolbarAction.Share) null).INSTANCE)) {
            WebViewPresenter webViewPresenter = standardBrowserPresenter.webViewPresenter;
            currentUrl = ((WebViewPresenter.WebViewState) FlowBuildersKt.stateOf(webViewPresenter.state).stateHolder.getValue()).currentUrl;
            if (currentUrl != null) {
                standardBrowserPresenter.intentLauncher.launch(new ShareSource.UrlShare(((WebViewPresenter.WebViewState) FlowBuildersKt.stateOf(webViewPresenter.state).stateHolder.getValue()).pageTitle, currentUrl), null);
            }
        } else {
            Unreachable.fail();
            return null;
        }
        return unit;
    }
}
