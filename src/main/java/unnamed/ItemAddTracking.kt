package unnamed

import android.net.Uri
import st.babyli.babylist.utility.EventTracker

/**
 * The search browser's first finished page, tracked as the store site chosen to add items from:
 * the page's host (the whole address when it has none) at the browser's event location.
 */
class ItemAddTracking(
    private val location: AnalyticsEvents.EventLocation,
    private val url: String,
    private val tracker: EventTracker,
) : () -> Unit {
    override fun invoke() = tracker.trackSiteSelected(Uri.parse(url).host ?: url, location)
}
