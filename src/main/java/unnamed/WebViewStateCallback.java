/*
 * Serves as a one-argument callback with two behaviors, fixed by which constructor is used. Kind 0
 * receives a View and saves WebView state into two MutableStates: a Bundle holding the last URL,
 * and a Bundle from saveState when saving succeeds and stays under the size limit. Kind 1 receives
 * a registry event and forwards it, with the stored state holder and context provider, to the
 * presenter's event handler provider.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.browser.webview.BrowserWebViewController;
import st.babyli.babylist.feature.registry.main.RegistryPresenterImpl;
import st.babyli.babylist.feature.registry.main.RegistryScreen;

public final class WebViewStateCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0. The controller may be null, in which case both states are set to null.
     */
    public WebViewStateCallback(MutableState callback, BrowserWebViewController controller, MutableState callback2) {
        kind = 0;
        first = callback;
        third = controller;
        second = callback2;
    }

    @Override
    public Object invoke(Object any) {
        int kind = this.kind;
        Object callback = this.third;
        Object factory = this.second;
        Object picker = this.first;
        // Any kind other than 0 takes the registry branch.
        switch (kind) {
            default: {
                RegistryPresenterImpl presenter = (RegistryPresenterImpl) picker;
                RegistryPresenterImpl.RegistryStateHolder stateHolder = (RegistryPresenterImpl.RegistryStateHolder) factory;
                ContextProvider framework = (ContextProvider) callback;

                ((RegistryScreen.RegistryEvent) any).getClass();

                presenter.eventHandlerProvider.load(
                        (RegistryScreen.RegistryEvent) any,
                        stateHolder,
                        framework
                );
                return Unit.INSTANCE;
            }
            case 0: {
                MutableState viewState = (MutableState) picker;
                BrowserWebViewController controller = (BrowserWebViewController) callback;
                MutableState stateHolder = (MutableState) factory;

                ((View) any).getClass();

                Object savedState = null;
                WebView webView;
                BaseBundle lastUrl;
                // The URL bundle is null when there is no controller or the WebView has no URL.
                if (controller != null && (webView = controller.webView).getUrl() != null) {
                    lastUrl = new Bundle();
                    lastUrl.putString("WEBVIEW_LAST_URL", webView.getUrl());
                } else {
                    lastUrl = null;
                }
                viewState.setValue(lastUrl);

                if (controller != null) {
                    Object result;
                    try {
                        Result.Companion companion = Result.Companion;
                        Bundle output = new Bundle();
                        result = output;
                        // The Bundle is assigned to result before saveState runs. A failure in
                        // saveState or in the size check replaces it with a Failure.
                        controller.webView.saveState(output);
                        byte[] chromiumState = output.getByteArray("WEBVIEW_CHROMIUM_STATE");
                        int stateSize = NumberUtils.toInt(
                                chromiumState != null ? Integer.valueOf(chromiumState.length) : null);
                        // Saved states of 400 KB or more are rejected
                        if (stateSize >= 400 * 1024) {
                            throw new IllegalStateException(
                                    "WebView state is too large: " + stateSize / 1024 + "kb");
                        }
                    } catch (Throwable error) {
                        Result.Companion companion2 = Result.Companion;
                        result = new Result.Failure(error);
                    }
                    // exceptionOrNull is null on success, which leaves the saved Bundle as the
                    // stored state. On failure the error is logged and the state stays null.
                    Throwable throwable = Result.exceptionOrNull(result);
                    if (throwable == null) {
                        savedState = result;
                    } else {
                        Logger5.Tree logger = Logger5.forest;
                        // The tag is set before logging so that the error entry carries the
                        // controller's class name.
                        logger.setTag(BrowserWebViewController.class.getSimpleName());
                        logger.error("Error saving WebView state: " + throwable);
                    }
                    savedState = (Bundle) savedState;
                }

                // Runs even without a controller, clearing any earlier saved state to null.
                stateHolder.setValue(savedState);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1. The parameters map to first, second and third in order, matching how the default
     * branch reads them.
     */
    public WebViewStateCallback(RegistryPresenterImpl callback, RegistryPresenterImpl.RegistryStateHolder stateHolder, ContextProvider framework) {
        kind = 1;
        first = callback;
        second = stateHolder;
        third = framework;
    }
}
