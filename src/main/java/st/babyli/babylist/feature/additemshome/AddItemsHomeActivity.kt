/*
 * Starts the add-items home as a Circuit screen built from intent extras: the analytics location
 * is read with the typed API on Android 13 and later and through a cast before that, and the entry
 * point may be null.
 */
package st.babyli.babylist.feature.additemshome

import android.os.Build
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenActivity

internal class AddItemsHomeActivity : ScreenActivity() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun createScreen(): Screen {
        // A missing location extra, or one of another type on older versions, falls back to
        // BOTTOM_NAV_BAR.
        return AddItemsHomeScreen(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "arg_from_location",
                    AnalyticsEvents.EventLocation::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (intent.getSerializableExtra("arg_from_location") as? AnalyticsEvents.EventLocation)
            } ?: AnalyticsEvents.EventLocation.BOTTOM_NAV_BAR,
            intent.getStringExtra("arg_entry_point")
        )
    }

}
