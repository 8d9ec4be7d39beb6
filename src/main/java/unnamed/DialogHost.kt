package unnamed

import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost

/**
 * Lets a presenter show dialogs from its event handlers: [init], called in the presenter's
 * composition, takes the overlay host of the screen it runs in; [dispatchDialogEvent] then shows
 * a dialog there and returns what it finished with.
 */
class DialogHost {
    private var overlayHost: OverlayHost? = null

    @Composable
    fun init() {
        overlayHost = LocalOverlayHost.current
    }

    suspend fun <Result : Any> dispatchDialogEvent(overlay: Overlay<Result>): Result =
        checkNotNull(overlayHost) { "DialogHost.init() was not called in composition" }.show(overlay)
}
