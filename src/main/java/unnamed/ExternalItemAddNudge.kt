/*
 * Circuit overlay that shows a modal bottom sheet and produces an ExternalItemAddNudgeResult. The
 * factory builds a presenter with the module and a result callback. When the presenter calls back,
 * the sheet is hidden first and the overlay then finishes with that result. A dismiss request from
 * the sheet does not finish the overlay itself; it only sends Dismiss to the current state's event
 * sink.
 */
package unnamed

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.launch
import com.slack.circuit.overlay.Overlay

class ExternalItemAddNudge(
    val module: EventLocation,
    val factory: ExternalItemAddNudgePresenterFactory,
) : Overlay<ExternalItemAddNudgeResult> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<ExternalItemAddNudgeResult>) {
        // Skipping the partial state makes the sheet open and hide fully, with no half-expanded
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // The handler is rebuilt whenever scope, sheet state or navigator change. It hides the
        // sheet first and finishes the overlay with the result once the sheet is gone.
        val onNudgeResult: (ExternalItemAddNudgeResult) -> Unit = remember(scope, sheetState, navigator) {
            { result -> scope.launch { sheetState.hide() }.invokeOnCompletion { navigator.finish(result) } }
        }

        // Keyless remember creates the presenter once, holding the onNudgeResult from the first
        // composition.
        val presenter = remember { factory.create(module, onNudgeResult) }
        // Called on every recomposition, so the sheet always renders the latest presenter state.
        val present = presenter.present()

        // Keyed on the state so that dismissal goes to the eventSink of the newest state.
        val onDismiss: () -> Unit = remember(present) { { present.eventSink(ExternalItemAddNudgeEvent.Dismiss) } }

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            scrimColor = BottomSheetDefaults.ScrimColor,
        ) {
            ExternalItemAddNudgeUi(present)
        }
    }

    interface Factory {
        fun create(m: EventLocation): ExternalItemAddNudge
    }
}
