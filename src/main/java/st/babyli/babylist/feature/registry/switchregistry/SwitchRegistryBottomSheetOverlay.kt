/*
 * Shows the switch-registry screen inside a modal bottom sheet and reports how the sheet closed as
 * a SwitchRegistryScreen.Action through the overlay navigator. The screen runs as nested Circuit
 * content, and SwitchRegistryNavEventFunction turns its pops into the overlay's result.
 */
package st.babyli.babylist.feature.registry.switchregistry

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.AppColors

data class SwitchRegistryBottomSheetOverlay(
    val screen: SwitchRegistryScreen,
) : Overlay<SwitchRegistryScreen.Action> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<SwitchRegistryScreen.Action>) {
        ModalBottomSheet(
            onDismissRequest = { navigator.finish(SwitchRegistryScreen.Action.Dismiss) },
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            containerColor = AppColors.background.secondary,
            scrimColor = Color.Transparent,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            CircuitContent(
                screen = screen,
                onNavEvent = SwitchRegistryNavEventFunction(navigator)
            )
        }
    }
}
