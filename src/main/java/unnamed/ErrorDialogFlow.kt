package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow

/**
 * Shows each error the screen reports as an alert with its title and message; a later error
 * replaces the one shown, and OK or a tap outside closes it.
 */
@Composable
fun ErrorDialogFlow(errors: Flow<ErrorData>) {
    var shown by remember { mutableStateOf<ErrorData?>(null) }
    LaunchedEffect(errors) {
        errors.collect { shown = it }
    }
    shown?.let { error ->
        AlertDialog(
            onDismissRequest = { shown = null },
            confirmButton = {
                TextButton(onClick = { shown = null }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(error.title) },
            text = { Text(error.message) },
        )
    }
}
