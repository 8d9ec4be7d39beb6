/*
 * Describes a Material 3 snackbar that has more fields than the standard interface: a styled
 * message, an optional icon, eyebrow and title text, and a typed action. The plain message and
 * action label that SnackbarVisuals requires are computed from these fields.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

data class BLSnackbarVisuals(
    val annotatedMessage: AnnotatedString?,
    val icon: (@Composable (Modifier) -> Unit)? = null,
    val eyebrow: String? = null,
    val title: String? = null,
    val action: SnackbarAction? = null,
    val actionOnNewLine: Boolean = true,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val withDismissAction: Boolean = true
) : SnackbarVisuals {

    /**
     * The action's label, so it is null when there is no action.
     */
    override val actionLabel: String?
        get() = this.action?.label

    /**
     * Falls back to an empty string when there is no styled message, because the interface
     * requires a non-null message.
     */
    override val message: String
        get() = this.annotatedMessage?.text ?: ""

    /**
     * Both subclasses carry the same label and callback, so only the subclass type tells a
     * renderer which action style to draw.
     */
    sealed class SnackbarAction(open val label: String, open val onClick: () -> Unit) {
        data class TextAction(
            override val label: String,
            override val onClick: () -> Unit
        ) : SnackbarAction(label, onClick)

        data class ButtonAction(
            override val label: String,
            override val onClick: () -> Unit
        ) : SnackbarAction(label, onClick)
    }
}
