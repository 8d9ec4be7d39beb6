package unnamed

import android.content.Context
import android.content.Intent

/** A destination the unified search routes to: a registry or guide link, or a page in the browser. */
sealed interface AppRoute : DeeplinkNavigator.NavigationDestination {

    /** A registry opens as its guest view, a guide as a titled page in the standard browser. */
    data class Link(val link: AppLink) : AppRoute {
        override fun createIntent(context: Context): Intent =
            when (link) {
                is AppLink.Registry -> BrowserDestination.RegistryGuest(link.url).createIntent(context)
                is AppLink.Guide -> BrowserDestination.Standard(EventPayload.WebPage(link.url, link.title)).createIntent(context)
            }
    }

    data class Browser(val location: AnalyticsEvents.EventLocation, val url: String) : AppRoute {
        override fun createIntent(context: Context): Intent =
            BrowserDestination.Search(location, url).createIntent(context)
    }
}
