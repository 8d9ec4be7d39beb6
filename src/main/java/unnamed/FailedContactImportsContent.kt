package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

class FailedContactImportsContent(
    @JvmField val items: List<String>,
    @JvmField val onDismissRequest: Boolean,
) : Overlay<Unit> {
    @Composable
    override fun Content(navigator: OverlayNavigator<Unit>) {
        // The dismiss callback is rebuilt only when the navigator changed, so children see a
        // stable instance otherwise.
        val onDismiss = remember(navigator) { { navigator.finish(Unit) } }
        FailedContactImportsList(items, onDismissRequest, onDismiss)
    }
}
