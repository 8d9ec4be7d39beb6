package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.feature.basicoverlay.BasicOverlayModalBottomSheet
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen

/**
 * Shows a [BasicOverlayScreen] (title, body, call to action) in a bottom sheet; it finishes when
 * the sheet is dismissed, by its buttons or by a swipe.
 */
class BasicOverlayRequest(val screen: BasicOverlayScreen) : Overlay<Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<Unit>) {
        BasicOverlayModalBottomSheet(
            screen = screen,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismiss = { navigator.finish(Unit) },
        )
    }
}
