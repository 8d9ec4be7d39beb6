/*
 * Deeplink destination that opens MenuActivity with a SlideBottomTop enter animation, passing
 * location in the extras under arg_location.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity

data class MenuRoute(
    val location: AnalyticsEvents.EventLocation
) : DeeplinkNavigator.NavigationDestination {

    override val enterAnimation = EnterAnimation.SlideBottomTop

    override fun createIntent(context: Context): Intent =
        Intent(context, MenuActivity::class.java).apply {
            putExtras(bundleOf("arg_location" to location))
        }

    /**
     * Replaces the data-class default, so logs show Root(location=...) instead of MenuRoute.
     */
    override fun toString(): String = "Root(location=$location)"
}
