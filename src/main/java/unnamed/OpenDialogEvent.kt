package unnamed

import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseBottomSheetDialogFragment
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen

/**
 * The confirm-pause sheet (pause the registry instead), opened from [location] because the user
 * was about to do [reason]; the sheet reads both from its arguments.
 */
@Parcelize
data class OpenDialogEvent(
    val location: AnalyticsEvents.EventLocation,
    val reason: ConfirmPauseDialogScreen.CtaType,
) : BottomSheetNavigator.Key {
    override fun getInstance(): ResultNotifyingSheet =
        ConfirmPauseBottomSheetDialogFragment().apply {
            arguments = bundleOf("Avo Event Location" to location, "CTA Type" to reason)
        }
}
