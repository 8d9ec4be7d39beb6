package util

import android.content.Context
import st.babyli.babylist.App
import unnamed.AnalyticsEvents

/** Turns what was entered or picked into the address a web view loads. */
object UrlResolver {
    /**
     * A blank address resolves to null. An address without a scheme gets https. When a location
     * is given and the link has a native screen of the app, that screen opens instead and
     * [onResolved] is not called.
     */
    fun resolve(
        context: Context,
        url: String,
        location: AnalyticsEvents.EventLocation?,
        onResolved: (String?) -> Unit,
    ) {
        val trimmed = url.trim()
        if (trimmed.isEmpty()) {
            onResolved(null)
            return
        }
        val withScheme = if (trimmed.contains("://") || trimmed.startsWith("about:")) trimmed else "https://$trimmed"
        if (location != null) {
            val destination = App.instance().deeplinkRegistry.resolve(location, withScheme)
            if (destination != null) {
                context.startActivity(destination.createIntent(context))
                return
            }
        }
        onResolved(withScheme)
    }
}
