package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** An alert with a title, a styled body, a primary action and an optional secondary one. */
@Composable
fun AlertDialogWithCustomContent(
    title: String?,
    body: AnnotatedString,
    primaryButtonText: String,
    secondaryButtonText: String?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = title?.let { { Text(it) } },
    text = { Text(body) },
    confirmButton = { TextButton(onClick = onPrimaryButtonClick) { Text(primaryButtonText) } },
    dismissButton = secondaryButtonText?.let { { TextButton(onClick = onSecondaryButtonClick) { Text(it) } } },
)

/** An alert with a title, an optional plain body, a primary action and an optional secondary one. */
@Composable
fun AlertDialogWithOptionalContent(
    title: String?,
    body: String?,
    primaryButtonText: String,
    secondaryButtonText: String?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = title?.let { { Text(it) } },
    text = body?.let { { Text(it) } },
    confirmButton = { TextButton(onClick = onPrimaryButtonClick) { Text(primaryButtonText) } },
    dismissButton = secondaryButtonText?.let { { TextButton(onClick = onSecondaryButtonClick) { Text(it) } } },
)

/** An alert with a title, [content] as its body, a confirm and a dismiss action. */
@Composable
fun AlertDialogBase(
    title: String,
    confirmText: String,
    dismissText: String,
    content: @Composable ColumnScope.() -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = { Text(title) },
    text = { Column(content = content) },
    confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
    dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
)
