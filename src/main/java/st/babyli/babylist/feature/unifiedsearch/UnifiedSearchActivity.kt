/*
 * Opens the unified search screen from an analytics event location passed in the launching intent,
 * and closes at once if that value is missing. The location is read first, then edge-to-edge
 * drawing is turned on, the Compose content is set, and an insets listener is added on the
 * window's decor view.
 */
package st.babyli.babylist.feature.unifiedsearch

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.slack.circuit.foundation.Circuit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsEvents
import timber.log.Timber
import unnamed.ActivityInjector

@AndroidEntryPoint
class UnifiedSearchActivity : ActivityInjector(3) {

    @Inject
    lateinit var stateHolder: Circuit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and above use the typed lookup; older versions use the untyped one with a safe
        // cast, so a value of the wrong type also ends as null.
        val eventLocation: AnalyticsEvents.EventLocation? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("event_location", AnalyticsEvents.EventLocation::class.java)
            } else {
                intent.getSerializableExtra("event_location") as? AnalyticsEvents.EventLocation
            }

        // Returning before setContent means no UI is built when the location is absent.
        if (eventLocation == null) {
            Timber.d(NullPointerException("Avo.EventLocation was null."))
            finish()
            return
        }

        enableEdgeToEdge()

        setContent {
            UnifiedSearchContent(
                activity = this,
                eventLocation = eventLocation,
            ).Content()
        }

        // The listener returns the insets unchanged, so views below the decor view still receive
        // every inset.
        window.decorView.setOnApplyWindowInsetsListener { rootView, windowInsets ->
            applyNavigationBarInsets(rootView, windowInsets)
            windowInsets
        }
    }

    private fun applyNavigationBarInsets(rootView: View, windowInsets: WindowInsets) {
        // The contrast property is only set on API 35 and above; on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.isNavigationBarContrastEnforced = false
        }
    }
}
