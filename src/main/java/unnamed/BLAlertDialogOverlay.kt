/*
 * Overlay that shows an alert dialog and finishes the overlay navigator with the Action matching
 * what the user chose. When annotatedBody is set, it is shown through AlertDialogWithCustomContent
 * and body is ignored. Otherwise the plain body, which may be null, goes to
 * AlertDialogWithOptionalContent. Both branches map the primary button, the secondary button and
 * dismissal to the same three Action objects.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString as AnnotatedText2
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.overlay.Overlay

data class BLAlertDialogOverlay(
    val title: String?,
    val annotatedBody: AnnotatedText2? = null,
    val body: String? = null,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
) : Overlay<BLAlertDialogOverlay.Action> {
    @Composable
    override fun Content(eventSink: OverlayNavigator<Action>) {
        // The fallback after the elvis operator is used when annotatedBody is null.
        annotatedBody?.let { annotated: AnnotatedText2 ->
            AlertDialogWithCustomContent(
                title = title,
                body = annotated,
                primaryButtonText = primaryButtonText,
                secondaryButtonText = secondaryButtonText,
                onPrimaryButtonClick = { eventSink.finish(Action.PrimaryButtonClicked) },
                onSecondaryButtonClick = { eventSink.finish(Action.SecondaryButtonClicked) },
                onDismissRequest = { eventSink.finish(Action.Dismiss) },
            )
        } ?: AlertDialogWithOptionalContent(
            title = title,
            body = body,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            onPrimaryButtonClick = { eventSink.finish(Action.PrimaryButtonClicked) },
            onSecondaryButtonClick = { eventSink.finish(Action.SecondaryButtonClicked) },
            onDismissRequest = { eventSink.finish(Action.Dismiss) },
        )
    }

    /**
     * These are the results delivered to the navigator. Each finish call carries exactly one of
     * them.
     */
    sealed interface Action {
        data object PrimaryButtonClicked : Action

        data object SecondaryButtonClicked : Action

        data object Dismiss : Action
    }
}
