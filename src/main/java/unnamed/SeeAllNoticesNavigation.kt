/*
 * Navigation destination that opens the see-all-notices screen inside a basic Circuit activity,
 * passing along the location the user came from.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.notices.SeeAllNoticesScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

public data class SeeAllNoticesNavigation(
    val fromLocation: EventLocation,
) : NavigationDestination {
    override fun createIntent(context: Context): Intent {
        return BasicCircuitActivity.createIntent(
            context,
            SeeAllNoticesScreen(fromLocation),
        )
    }

    /**
     * Prints SeeAllNotices rather than the class name.
     */
    override fun toString(): String = "SeeAllNotices(fromLocation=$fromLocation)"
}
