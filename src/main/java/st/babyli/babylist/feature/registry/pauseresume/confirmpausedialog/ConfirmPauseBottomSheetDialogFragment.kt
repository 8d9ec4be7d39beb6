/*
 * Hosts the pause-confirmation screen in a bottom-sheet dialog fragment. onCreateView returns a
 * ComposeView whose content reads the event location and CTA type from the fragment arguments. It
 * then hands a ConfirmPauseDialogScreen and a fragment-bound DismissOnResult navigator to the
 * injected BlCircuit. Once the view exists, a show listener is attached to the dialog.
 */
package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import unnamed.AnalyticsEvents

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BlCircuit
import unnamed.DismissOnResult
import unnamed.HiltConfirmPauseDialogBase
import unnamed.BottomSheetPeekHeightListener
import st.babyli.babylist.R

@AndroidEntryPoint
class ConfirmPauseBottomSheetDialogFragment : HiltConfirmPauseDialogBase() {

    override fun getTheme(): Int = R.style.confirm_pause_bottom_sheet_dialog_fragment_int
    @Inject lateinit var blCircuit: BlCircuit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive a view that is torn down while the fragment itself survives.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { showContent(this@ConfirmPauseBottomSheetDialogFragment) }
    }

    companion object {

        @Composable
        private fun showContent(
            fragment: ConfirmPauseBottomSheetDialogFragment,
        ) = with(fragment) {
            // On API 33 and later the typed getSerializable overload is used, since the untyped
            // one is deprecated there. Older versions cast instead, and a missing or wrong-typed
            // value falls back to EventLocation.NONE.
            val eventLocation = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("Avo Event Location", EventLocation::class.java)
                } else {
                    args.getSerializable("Avo Event Location") as? EventLocation
                }
            } ?: EventLocation.NONE
            // Uses the same pattern as the location; without a usable argument the sheet defaults
            // to the DeleteAccount CTA.
            val ctaType = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("CTA Type", ConfirmPauseDialogScreen.CtaType::class.java)
                } else {
                    args.getSerializable("CTA Type") as? ConfirmPauseDialogScreen.CtaType
                }
            } ?: ConfirmPauseDialogScreen.CtaType.DeleteAccount
            blCircuit.Content(
                fragment,
                screen = ConfirmPauseDialogScreen(
                    eventLocation = eventLocation,
                    ctaType
                ),
                navigator = remember(fragment) { DismissOnResult(fragment) }
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call leaves the listener unset when the fragment has no dialog.
        dialog?.setOnShowListener(BottomSheetPeekHeightListener())
    }
}
