/*
 * Hosts the Circuit claim HBB screen in a Compose activity. Hilt fills in the Circuit field during
 * super.onCreate, and setContent then renders ClaimHbbScreen through it. The only navigation event
 * handled here is a pop, which finishes the activity, so a back from the root screen closes it.
 */
package st.babyli.babylist.feature.hbb

import base.ComposeBaseActivity
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.ui.Modifier
import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.foundation.CircuitContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import javax.inject.Inject
import com.slack.circuit.foundation.Circuit

/** Activity that shows the claim HBB screen. */
@AndroidEntryPoint
class ClaimHbbActivity : ComposeBaseActivity() {
    @Inject
    lateinit var circuit: Circuit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so the first frame already lays out behind
        // the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            // Popping the screen (its back) finishes the activity.
            CircuitContent(ClaimHbbScreen(), Modifier, onNavEvent = { if (it is NavEvent.Pop) finish() }, circuit = circuit)
        }
    }
}
