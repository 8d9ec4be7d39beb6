package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.additemshome.AddItemsHomeActivity

/**
 * Opens the add-items home screen, told where it was opened from and, when there is one, the
 * entry point within it.
 */
data class AddItemsNavKey(
    val location: AnalyticsEvents.EventLocation,
    val entryPoint: String?,
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        Intent(context, AddItemsHomeActivity::class.java)
            .putExtra("arg_from_location", location)
            .putExtra("arg_entry_point", entryPoint)
}
