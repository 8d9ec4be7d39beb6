package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchActivity

/** Written from its caller (HomeScreenActionHandler) and the screen it opens (UnifiedSearchActivity reads "event_location"). */
object SearchDestinations {
    data class SearchNavKey(val location: AnalyticsEvents.EventLocation) : DeeplinkNavigator.NavigationDestination {
        override fun createIntent(context: Context): Intent =
            Intent(context, UnifiedSearchActivity::class.java).putExtra("event_location", location)
    }
}
