package unnamed

import android.content.Context
import android.content.Intent

/**
 * A link that no rule places: it opens in the app's standard browser.
 */
data class UrlDestination(val url: String) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        BrowserDestination.Standard(EventPayload.Web(url, null)).createIntent(context)
}
