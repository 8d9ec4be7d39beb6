package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R

/** The contacts permission was refused: the user may open the app's settings to grant it. */
@Composable
fun PermissionDeniedDialog(onDismiss: () -> Unit, onOpenSettings: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(stringResource(R.string.contacts_permission_denied_title)) },
    text = { Text(stringResource(R.string.contacts_permission_denied_text)) },
    confirmButton = { TextButton(onClick = onOpenSettings) { Text(stringResource(R.string.settings)) } },
    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dismiss)) } },
)

/** Names the contacts an import left out; [dismissable] lets a tap outside close it too. */
@Composable
fun FailedContactImportsList(items: List<String>, dismissable: Boolean, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = { if (dismissable) onDismiss() },
    title = { Text(stringResource(R.string.contacts_import_failed_title)) },
    text = { Text(items.joinToString("\n")) },
    confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
)
