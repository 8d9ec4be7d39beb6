package unnamed

import androidx.compose.runtime.Composable

/**
 * Bundles everything a snackbar shows. Only annotatedMessage is required; every other part may be
 * left out.
 */
data class BLSnackbarVisuals(
    val annotatedMessage: AnnotatedText2?,
    val icon: @Composable (Modifier2.() -> Unit)? = null,
    val eyebrow: String? = null,
    val title: String? = null,
    val action: SnackbarAction? = null,
    val actionOnNewLine: Boolean = true,
    override val duration: bof = bof.Short,
    val withDismissAction: Boolean = true
) : TimedMessage {

    /**
     * The action label doubles as the message code, so it is null when there is no action.
     */
    override val code: String?
        get() = this.action?.label

    override val isDismissible: Boolean
        get() = this.withDismissAction

    /**
     * A missing annotated message yields an empty string rather than null.
     */
    override val message: String
        get() = this.annotatedMessage?.text ?: ""

    sealed class SnackbarAction(open val label: String, open val onClick: () -> Unit) {
        data class Text(
            override val label: String,
            override val onClick: () -> Unit
        ) : SnackbarAction(label, onClick)

        data class Button(
            override val label: String,
            override val onClick: () -> Unit
        ) : SnackbarAction(label, onClick)
    }
}
