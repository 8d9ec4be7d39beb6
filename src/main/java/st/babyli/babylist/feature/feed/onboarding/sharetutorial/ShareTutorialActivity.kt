/*
 * Hosts the share tutorial Circuit screen inside this activity. Hilt injects the Circuit instance
 * during super.onCreate, before the Compose content that reads it is set, so the screen is
 * resolved through whatever presenters and UIs that Circuit registers.
 */
package st.babyli.babylist.feature.feed.onboarding.sharetutorial

import st.babyli.babylist.activities.BaseActivity
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dc.f_2
import com.slack.circuit.foundation.CircuitContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import javax.inject.Inject
import com.slack.circuit.foundation.Circuit

/**
 * Activity that shows the share tutorial screen.
 */
@AndroidEntryPoint
class ShareTutorialActivity :
    BaseActivity() {
    @Inject
    lateinit var circuit: Circuit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the first
        // frame.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            CircuitContent(this, circuit, ShareTutorialScreen(), f_2.a)
        }
    }
}
