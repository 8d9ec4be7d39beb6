package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/** The guides opened on a search. */
sealed interface GuidesRoute : DeeplinkNavigator.NavigationDestination {

    /** The guide search's results for [query], opened from [location]. */
    data class Search(val location: AnalyticsEvents.EventLocation, val query: String) : GuidesRoute {
        override fun createIntent(context: Context): Intent =
            BasicCircuitActivity.createIntent(context, GuidesSearchScreen(query, location))
    }
}
