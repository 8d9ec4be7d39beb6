/*
 * Navigation destination that opens the gallery screen on a given media list at a given index. It
 * passes the event location along and builds its intent through BasicCircuitActivity's intent
 * factory.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.gallery.GalleryScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

data class GalleryIntentFactory(
    private val media: List<GalleryMedia>,
    private val index: Int,
    private val eventLocation: AnalyticsEvents.EventLocation
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent = BasicCircuitActivity.IntentFactory.createIntent(
        context = context,
        screen = GalleryScreen(
            media = media,
            index = index,
            eventLocation = eventLocation
        )
    )

    /**
     * Replaces the generated data-class string with the name "Gallery" and the same three fields.
     */
    override fun toString(): String =
        "Gallery(media=$media, index=$index, eventLocation=$eventLocation)"
}
