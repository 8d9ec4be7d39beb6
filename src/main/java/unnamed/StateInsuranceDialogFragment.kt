/*
 * Dialog fragment whose whole content is a ComposeView that renders InsuranceDialogs. Optional
 * state and insurance ids from its arguments are passed to that view. The theme comes from
 * getThemeResId, and a show listener is attached once the view has been created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class StateInsuranceDialogFragment : BaseDialogFragment() {

    var binding: DialogBinding? = null

    override fun getThemeResId(): Int {
        return R.style.confirm_pause_bottom_sheet_dialog_fragment_int
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // getInt falls back to -1 when the key is absent, and takeIf keeps only values above -1.
        // So 0 is kept, while a missing key, a negative value or no arguments at all gives null.
        val stateId = arguments?.getInt("state_id", -1)?.takeIf { it > -1 }
        val insuranceId = arguments?.getInt("insurance_id", -1)?.takeIf { it > -1 }

        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeStrategies.Default)

            setContent {
                InsuranceDialogs(
                    fragment = this@StateInsuranceDialogFragment,
                    stateId = stateId,
                    insuranceId = insuranceId
                )
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached only if dialog is non-null at this point; the safe call skips
        // it otherwise.
        dialog?.setOnShowListener(DialogShowListener())
    }
}
