package unnamed

import android.content.Context
import android.content.Intent

/**
 * The shop's home in the catalog activity, reported as opened from [location]. The activity is
 * named by its class name (it reads "avoEventLocation"; no destination extra opens its home).
 */
data class MenuNavigation(val location: AnalyticsEvents.EventLocation) : NavigationDestination {
    override fun createIntent(context: Context): Intent =
        Intent().setClassName(context, "st.babyli.babylist.ui.activity.CatalogActivity")
            .putExtra("avoEventLocation", location)
}
