package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ModalSheetFragment : HiltFragment2() {

    override fun getTheme() = R.style.ViewTheme_Twitch

    lateinit var dependency: SheetDependency

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches never dismiss this dialog.
        isCancelable = false
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(TranslationActionInflater)
            setContent { ModalSheetFragmentContent(this@ModalSheetFragment) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, so no listener is set then.
        dialog?.setOnShowListener(SheetShowListener())
    }
}
