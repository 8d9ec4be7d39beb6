/*
 * Describes a bottom alert as a Circuit overlay. Its texts and colors are plain data fields, and
 * Content draws them through blBottomAlertModal. The overlay ends by finishing its navigator with
 * Dismiss or PrimaryButtonClicked, depending on which callback the modal fires.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.overlay.Overlay

data class BottomAlertOverlay(
    val primaryButtonText: String,
    val dismissText: String,
    val headingTitle: String?,
    val headingBody: String?,
    val primaryTextColor: Color,
    val dismissTextColor: Color,
) : Overlay<BottomAlertOverlay.Event> {

    /**
     * These are the results the overlay can finish with. Both are singleton objects, so callers
     * can match them in a when expression.
     */
    sealed interface Event {
        data object Dismiss : Event
        data object PrimaryButtonClicked : Event
    }

    @Composable
    override fun Content(eventHandler: OverlayNavigator<Event>) {
        // Keyed on eventHandler, so the same lambda instance survives recomposition and a new one
        // is made only when a different navigator is supplied.
        val onClick = remember(eventHandler) {
            {
                eventHandler.finish(Event.PrimaryButtonClicked)
            }
        }

        // The modal's own dismissal path finishes with Dismiss, keeping it distinct from the
        // primary result.
        val onDismiss = remember(eventHandler) {
            {
                eventHandler.finish(Event.Dismiss)
            }
        }

        blBottomAlertModal(
            title = primaryButtonText,
            secondaryText = dismissText,
            message = headingTitle.orEmpty(),
            primaryText = headingBody,
            onPrimary = onClick,
            titleColor = primaryTextColor,
            buttonColor = dismissTextColor,
            onDismiss = onDismiss,
        )
    }

    /**
     * Lists every constructor property in order under a fixed prefix, replacing the generated
     * data-class text.
     */
    override fun toString(): String {
        return "BLBottomAlertOverlay(primaryButtonText=$primaryButtonText, dismissText=$dismissText, " +
            "headingTitle=$headingTitle, headingBody=$headingBody, primaryTextColor=$primaryTextColor, " +
            "dismissTextColor=$dismissTextColor)"
    }
}
