package st.babyli.babylist.feature.hbb

import Yd.ComposeBaseActivity
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dc.f_2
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
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            CircuitContent(this, circuit, ClaimHbbScreen(), f_2.a)
        }
    }
}
