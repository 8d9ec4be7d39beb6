package st.babyli.babylist.feature.hbb

import Yd.ComposeBaseActivity
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dc.f_2
import ff.CircuitContent
import i.enableEdgeToEdge
import j.setContent
import javax.inject.Inject
import ma.Circuit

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
