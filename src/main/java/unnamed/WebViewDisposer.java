package unnamed;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewDisposer implements Function1 {
    public final int mode;

    public WebViewDisposer() {
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.mode) {
            case 0: {
                WebView webView = (WebView) it;
                webView.getClass();
                webView.destroy();
                return Unit.INSTANCE;
            }
            default: {
                NamedValue entry = (NamedValue) it;
                return "'" + entry.getName() + "' " + entry.getValue();
            }
        }
    }

    public WebViewDisposer(DescriptionContext context) {
        this.mode = 1;
    }
}
