package st.babyli.babylist.feature.feed.onboarding.sharetutorial

import Sd.BaseActivity
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dc.f_2
import ff.CircuitContent
import i.enableEdgeToEdge
import j.setContent
import javax.inject.Inject
import ma.Circuit

/**
 * Activity that shows the share tutorial screen.
 */
@AndroidEntryPoint
class ShareTutorialActivity :
    BaseActivity() {
    @Inject
    lateinit var circuit: Circuit

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            CircuitContent(this, circuit, ShareTutorialScreen(), f_2.a)
        }
    }
}
