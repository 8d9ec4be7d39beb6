/*
 * Shows an ad interstitial as a dialog whose content is a ComposeView built from the ad id in the
 * fragment arguments, and reports an ad event for that ad when the dialog is dismissed.
 * onCreateView reads the id and keeps it in adId so that onDismiss can look the ad up in
 * placementsRepo. onViewCreated installs ExpandOnShowListener as the dialog's show listener.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.slack.circuit.foundation.Circuit
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.utility.EventTracker

class AdDialogFragment : BaseHiltAdDialogFragment() {
    var viewBinding: InterstitialViewBinding? = null
    lateinit var placementsRepo: AdPlacementManager

    /** Renders the ad's screen. */
    lateinit var blCircuit: Circuit
    /**
     * Set only from the arguments in onCreateView; while it is null, onDismiss tracks nothing.
     */
    var adId: String? = null
    override fun getTheme(): Int {
        return R.style.dialog_interstitial
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val adId = arguments?.getString(ARG_AD_ID)
        // Without an id the ComposeView is returned with no content.
        if (adId != null) {
            this.adId = adId
            view.setViewCompositionStrategy(ViewCompositionStrategy.Default)
            view.setContent(interstitialDialogContent(this, adId))
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val adId = adId ?: return
        // The location is fixed to FEED wherever the dialog was shown from.
        val location = AnalyticsEvents.EventLocation.FEED
        val ad: Ad? = placementsRepo.findAdById(adId)
        // If the repo no longer finds the ad, the dismissal goes untracked.
        if (ad != null) {
            EventTracker.runTracking(
                AdEventAction(
                    placementsRepo.config,
                    ad,
                    location
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDialog()?.setOnShowListener(ExpandOnShowListener())
    }

    companion object {
        val ARG_AD_ID: String = "arg_ad_id"
    }
}
