/*
 * Holds an optional eyebrow, title and styled message; any may be null.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

internal data class SnackbarTextData(
    val eyebrow: String?,
    val title: String?,
    val annotatedMessage: AnnotatedString?,
)
