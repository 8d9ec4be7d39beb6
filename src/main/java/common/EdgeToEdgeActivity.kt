package common

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import st.babyli.babylist.activities.BaseActivity

/** Base of the delight screen (written from its subclass): an app activity drawn edge to edge. */
open class EdgeToEdgeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }
}
