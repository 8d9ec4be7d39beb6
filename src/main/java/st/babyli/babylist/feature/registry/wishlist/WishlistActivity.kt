/*
 * Hosts NameAndBirthdayScreen in an activity. It reads the entry location from the intent's
 * "location" extra and falls back to Location.SETTINGS when the extra is absent or of another
 * type. It then renders Circuit content with the injected Circuit and error flow, and finishes the
 * activity when back is handled at the root.
 */
package st.babyli.babylist.feature.registry.wishlist

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import st.babyli.babylist.activities.BaseActivity
import com.slack.circuit.foundation.Circuit
import content.CircuitContent
import content.ErrorData
import dataflow.DataFlow
import javax.inject.Inject
import location.Location
import tracking.EventTracker

class WishlistActivity : BaseActivity() {
    @Inject lateinit var circuit: Circuit
    @Inject lateinit var errorDataFlow: DataFlow<ErrorData>
    @Inject lateinit var eventTracker: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val location =
            (
                if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 and up use the typed overload, while older versions use the untyped
                    // call with a safe cast, so a mismatched value becomes null and takes the
                    // fallback.
                    intent.getSerializableExtra("location", Location::class.java)
                } else {
                    intent.getSerializableExtra("location") as? Location
                }
            ) ?: Location.SETTINGS

        setContent {
            // The injected error flow is passed in as the tracking effects flow, and the back
            // handler closes the whole activity.
            CircuitContent(
                circuit = circuit,
                screen =
                    NameAndBirthdayScreen(
                        location = location,
                    ),
                eventTrackingEffectsFlow = errorDataFlow,
                backHandler = { finish() },
            )
        }
    }
}
