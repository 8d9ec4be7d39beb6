/*
 * Non-cancelable sheet fragment whose view is a ComposeView rendering ModalSheetFragmentContent
 * for this fragment, disposed according to ComposeStrategies.DisposeStrategy. Once the view
 * exists, a BottomSheetPeekHeightListener is attached as the dialog's show listener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ModalSheetFragment : ResultNotifyingSheet() {

    override fun getTheme() = R.style.ViewTheme_Twitch

    /** The activity component's Circuit host, when injected; else the activity's Circuit. */
    var dependency: BlCircuit? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps back presses and outside taps from dismissing the dialog.
        isCancelable = false
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeStrategies.DisposeStrategy)
            setContent { ModalSheetFragmentContent(this@ModalSheetFragment) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no dialog exists, no listener is attached.
        dialog?.setOnShowListener(BottomSheetPeekHeightListener())
    }
}
