package unnamed

import android.webkit.WebView

/**
 * The log-in activity's view binding (layout activity_login): the web view that runs the
 * reCAPTCHA script. The fragment container is looked up by id when fragments are added.
 */
class LoginBinding {
    lateinit var webView: WebView
}
