package unnamed

import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize

/** The interstitial ad sheet for one ad: the ad dialog, told which ad under its ARG_AD_ID. */
@Parcelize
data class InterstitialAdKey(val adId: String) : BottomSheetNavigator.Key {
    override fun getInstance(): ResultNotifyingSheet =
        AdDialogFragment().apply { arguments = bundleOf(AdDialogFragment.ARG_AD_ID to adId) }
}
