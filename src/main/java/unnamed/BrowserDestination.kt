/*
 * Picks which web screen the in-app browser opens. Standard derives every screen setting from its
 * EventPayload, Search carries an event location and a URL, and RegistryGuest carries only a URL.
 * Each createIntent builds a new screen through createScreen on every call and hands it to
 * BrowserActivity, so an intent never reuses an earlier screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen
import st.babyli.babylist.feature.browser.search.SearchBrowserScreen
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.browser.webview.WebViewScreen

/**
 * A page opened in the app's browser. Each destination builds its own WebViewScreen, and
 * createIntent wraps that screen in a BrowserActivity intent.
 */
sealed interface BrowserDestination : IntentFactory {

    fun createScreen(context: Context): WebViewScreen

    data class Standard(
        val page: EventPayload,
    ) : BrowserDestination {
        override fun createIntent(context: Context): Intent {
            return BrowserActivity.createIntent(context, createScreen(context))
        }

        override fun createScreen(context: Context): StandardBrowserScreen {
            // Resolved to a string only when the payload has a title resource; otherwise it stays
            // null.
            val title = page.titleRes()?.let {
                context.getString(it)
            }

            // A WithTitle payload's own title wins and the resource title is the fallback, so a
            // WithTitle with a null title and a resource id shows the resource string. The link,
            // toolbar, lock and auth flags are read straight from the payload.
            return StandardBrowserScreen(
                url = page.getUrl(),
                openAllLinksWithinBrowser = page.withUserInfo(),
                title = when (page) {
                    is EventPayload.WithTitle -> page.title ?: title
                    else -> title
                },
                showToolbarActions = page.hasToolbarActions(),
                lockTitle = page.lockTitle(),
                needsAuth = page.needsDynamicUserAgent(),
            )
        }
    }

    data class Search(
        val eventLocation: EventLocation,
        val url: String,
    ) : BrowserDestination {
        override fun createIntent(context: Context): Intent {
            return BrowserActivity.createIntent(context, createScreen(context))
        }

        override fun createScreen(context: Context): WebViewScreen {
            return SearchBrowserScreen(
                eventLocation = eventLocation,
                url = url,
            )
        }

        /**
         * Only Search overrides enterAnimation here, so its page slides up from the bottom.
         */
        override val enterAnimation = EnterAnimation.SlideBottomTop
    }

    data class RegistryGuest(
        val url: String,
    ) : BrowserDestination {
        override fun createIntent(context: Context): Intent {
            return BrowserActivity.createIntent(context, createScreen(context))
        }

        override fun createScreen(context: Context): WebViewScreen {
            return RegistryGuestBrowserScreen(
                url = url,
            )
        }
    }
}
