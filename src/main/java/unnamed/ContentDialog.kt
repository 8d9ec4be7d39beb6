package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * An alert laid out as the app's other alerts of this form (AlertDialogComponents.AlertDialogBase):
 * the first text labels the confirm action, [title] heads the dialog over its [content], and
 * [dismissText] labels the cancel action; [onDismissRequest] runs when it is dismissed from outside.
 */
@Composable
fun ContentDialog(
    confirmText: String,
    title: String,
    content: @Composable () -> Unit,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = { Text(title) },
    text = content,
    confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
    dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
)
