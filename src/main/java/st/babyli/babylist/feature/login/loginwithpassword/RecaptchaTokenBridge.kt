package st.babyli.babylist.feature.login.loginwithpassword

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * JavaScript interface that receives the reCAPTCHA token from the WebView
 * and forwards it on the main dispatcher.
 *
 * @param scope CoroutineScope for running the callback
 * @param onToken Callback to invoke with the token
 */
class RecaptchaTokenBridge(
    private val scope: CoroutineScope,
    private val onToken: (String) -> Unit,
) {
    @JavascriptInterface
    fun onTokenReceived(token: String) {
        // JavaScript calls arrive on a WebView background thread, so the callback runs on the main
        // thread instead.
        scope.launch(Dispatchers.Main) {
            onToken(token)
        }
    }
}
