/*
 * Builds a transparent WebView that runs a reCAPTCHA check and reports the result through a
 * JavaScript bridge. The page loads the reCAPTCHA script for siteKey and executes it with action
 * 'login'. It then calls RecaptchaJsInterface.onTokenReceived with the token, or with null when
 * the script is missing or execution fails. RecaptchaTokenBridge receives those calls and is built
 * from jsBridgeHost and onToken.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUi.RecaptchaTokenBridge;

public final class RecaptchaWebViewFactory implements Function1 {

  public final Context context;
  public final String siteKey;
  public final ContextProvider jsBridgeHost;
  public final Function1 onToken;

  public RecaptchaWebViewFactory(Context ctx, String key, ContextProvider jsBridge, Function1 cb) {
    this.context = ctx;
    this.siteKey = key;
    this.jsBridgeHost = jsBridge;
    this.onToken = cb;
  }

  @Override
  public Object invoke(Object target) {
    ((Context) target).getClass();
    // The view is built from the stored context; the context passed to invoke is only
    // null-checked.
    WebView wv = new WebView(this.context);
    wv.setBackgroundColor(0);
    wv.getSettings().setJavaScriptEnabled(true);
    // This bridge name has to match the RecaptchaJsInterface identifier that the page script
    // calls.
    wv.addJavascriptInterface(
        new RecaptchaTokenBridge(this.jsBridgeHost, this.onToken),
        "RecaptchaJsInterface");
    String htm = StringIndentKt.trimIndent(
        "\n        <html><head>\n        <script src=\"https://www.google.com/recaptcha/api.js?render="
            + this.siteKey
            + "\"></script>\n        <script>\n"
            + "        if (typeof grecaptcha !== 'undefined') {\n"
            + "            grecaptcha.ready(function() {\n"
            + "                grecaptcha.execute('" + this.siteKey
            + "', {action: 'login'}).then(function(token) {\n"
            + "                    RecaptchaJsInterface.onTokenReceived(token);\n"
            + "                }).catch(function() {\n"
            + "                    RecaptchaJsInterface.onTokenReceived(null);\n"
            + "                });\n            });\n        } else {\n"
            + "           RecaptchaJsInterface.onTokenReceived(null);\n"
            + "        }\n        </script></head><body></body></html>\n    ");
    // The same fixed URL is given as both base and history URL, so the page runs with that URL as
    // its origin.
    wv.loadDataWithBaseURL(
        "https://www.app.example/",
        htm,
        "text/html",
        "UTF-8",
        "https://www.app.example/");
    return wv;
  }
}
