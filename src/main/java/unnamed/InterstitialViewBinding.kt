package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/** The interstitial ad dialog's view: the Compose view the ad is drawn in. */
class InterstitialViewBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
