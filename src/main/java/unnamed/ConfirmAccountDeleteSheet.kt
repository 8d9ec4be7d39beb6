package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen

/**
 * The delete-account confirmation sheet: shows the confirmation (ConfirmDeleteDialogScreen) with
 * its activity's Circuit; its result (deleting confirmed, or the registry paused instead) goes back
 * to the account form when it closes.
 */
class ConfirmAccountDeleteSheet : ResultNotifyingSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val blCircuit = (requireActivity() as ScreenActivity).blCircuit
        setContent {
            val fragment = this@ConfirmAccountDeleteSheet
            blCircuit.Content(fragment, screen = ConfirmDeleteDialogScreen, navigator = remember(fragment) { DismissOnResult(fragment) })
        }
    }
}
