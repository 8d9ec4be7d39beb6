/*
 * Shows a bottom sheet whose Compose content offers to opt out of bundled shipping, with wind-down
 * text switched by a feature flag. At view creation it finds a LifecycleListener among the
 * activity's fragments and reports the user's choice to it: closing or cancelling the sheet calls
 * onOpen after dismissing, and confirming calls onClose before dismissing.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.ui.platform.ComposeView
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo

class FeatureFlagsSheet : BaseSheetFragment() {

    /**
     * Set in onCreateView; when no activity or no matching fragment exists it stays null and every
     * callback is silently skipped.
     */
    private var listener: LifecycleListener? = null

    // Style resource used for the sheet dialog
    override fun getTheme(): Int = R.style.confirm_pause_bottom_sheet_dialog_fragment_int

    /**
     * Cancelling the dialog, such as by back press or an outside tap, is treated the same as the
     * close button.
     */
    override fun onCancel(dialog: DialogInterface) { dismiss()
        listener?.onOpen()
    }

    /**
     * Must be assigned before the content first composes, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureFlagsRepo: FeatureFlagsRepo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Takes the first fragment in the activity's manager that implements LifecycleListener.
        listener = activity?.supportFragmentManager?.fragments?.find { it is LifecycleListener } as? LifecycleListener
        return ComposeView(context = requireContext()).apply {
            // Ties the disposal of the composition to the strategy held in ComposeStrategies.
            setViewCompositionStrategy(ComposeStrategies.DisposeStrategy)
            setContent {
                BundledShippingOptOutBottomSheetUi(
                    windDownMessaging = featureFlagsRepo.isFeatureEnabled(FeatureFlag.CommerceBundledShippingWindDown),
                    // Closing keeps the enrolment: the listener hears onOpen (ScreenEventLambda5).
                    onClose = {
                        dismiss()
                        listener?.onOpen()
                    },
                    // Confirming opts out: the listener hears onClose (ScreenActionDispatcher).
                    onConfirmOptOut = {
                        listener?.onClose()
                        dismiss()
                    },
                )
            }
        }
    }
}
