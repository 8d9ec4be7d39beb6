/*
 * Shows the view-only offers screen in a bottom-sheet dialog fragment. onCreateView reads the
 * Product, the event location and the reg item id from the fragment arguments, then hosts
 * ViewOnlyOffersScreen in a ComposeView through CircuitContent using blCircuit. onViewCreated then
 * attaches a show listener to the dialog.
 */
package st.babyli.babylist.feature.viewonlyoffers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BaseBottomSheetFragment
import unnamed.BlCircuit
import unnamed.BottomSheetPeekHeightListener
import unnamed.ComposeStrategies
import androidx.viewbinding.ViewBinding
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import st.babyli.babylist.App
import st.babyli.babylist.R

class ViewOnlyOffersSheet : BaseBottomSheetFragment() {

    lateinit var binding: ViewBinding

    /** The activity component's Circuit host, when the fragment component has injected it. */
    @JvmField
    var stateHolder: BlCircuit? = null

    /** Renders the offers screen: the injected host's Circuit, or the host activity's. */
    val blCircuit: Circuit by lazy { stateHolder?.circuit ?: App.appComponent.circuit(requireActivity()) }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeStrategies.DisposeStrategy)
        }

        // getParcelable with a class argument needs API 33 (Tiramisu); older versions use the
        // deprecated untyped overload, hence the suppression.
        @Suppress("DEPRECATION")
        val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("View Only Offers Product", ViewOnlyOffersScreen.Product::class.java)
        } else {
            arguments?.getParcelable<ViewOnlyOffersScreen.Product>("View Only Offers Product")
        }

        // Without a Product argument, no content is set, so the sheet shows an empty ComposeView.
        product?.let {
            // A missing location falls back to EventLocation.NONE, and so does a value of the
            // wrong type on either branch.
            val eventLocation = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("Avo Event Location", EventLocation::class.java)
            } else {
                arguments?.getSerializable("Avo Event Location") as? EventLocation
            }) ?: EventLocation.NONE

            // Zero means absent: a missing key gives getInt's default of 0, and a stored 0 also
            // becomes null.
            val regItemId = arguments?.getInt("Reg Item Id", 0)
                ?.takeIf { it != 0 }

            composeView.setContent {
                // Popping the offers screen (close) dismisses the sheet.
                CircuitCompositionLocals(blCircuit) {
                    CircuitContent(ViewOnlyOffersScreen(it, eventLocation, regItemId), onNavEvent = { dismiss() })
                }
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs when the dialog is shown; if the fragment has no dialog, the safe call
        // skips it.
        dialog?.setOnShowListener(BottomSheetPeekHeightListener())
    }
}
