package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerScreen
import unnamed.AnalyticsEvents.EventLocation

/**
 * The registry discount explainer as a bottom sheet (what DiscountExplainerKey opens): the
 * explainer screen for the location in its arguments, on the injected Circuit, or the activity's
 * while nothing injects it. Popping the screen dismisses the sheet.
 */
class RegistryDiscountExplainerBottomSheet : BaseBottomSheetFragment() {

    @JvmField
    var stateHolder: Circuit? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val circuit = stateHolder ?: App.appComponent.circuit(requireActivity())
        @Suppress("DEPRECATION")
        val location = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("Avo Event Location", EventLocation::class.java)
        } else {
            arguments?.getSerializable("Avo Event Location") as? EventLocation
        }) ?: EventLocation.NONE
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeStrategies.DisposeStrategy)
            setContent {
                CircuitCompositionLocals(circuit) {
                    CircuitContent(RegistryDiscountExplainerScreen(location), onNavEvent = { dismiss() })
                }
            }
        }
    }
}
