package unnamed

import android.net.Uri
import android.webkit.CookieManager

/**
 * The standard browser's loader for a page that needs the user's session
 * (StandardBrowserScreen.needsAuth): for a page of the app's own site, the signed-in user's stored
 * session cookies go to the web view's cookie store for the address the browser loads (the page
 * on the chosen API environment), so the page's first request is signed in. Other sites get no
 * cookies. Answers the url to load.
 */
class ToolbarState(
    private val authRepository: AuthRepository,
    private val urlResolver: WebUrlResolver,
) {
    fun load(url: String): Result<String> = runCatching {
        val auth = authRepository.currentUserAuth
        if (auth != null && DeepLinkParser.isBabylistHostLink(url)) {
            val address = urlResolver.resolve(Uri.parse(url))
            val cookies = CookieManager.getInstance()
            listOfNotNull(auth.cookieSession, auth.cookieUserCredentials).forEach { cookies.setCookie(address, it) }
            cookies.flush()
            address
        } else {
            url
        }
    }
}
