/*
 * A Circuit overlay that shows an alert dialog with a single text field. It finishes with either
 * the trimmed title or a cancellation, and both dismissing the dialog and pressing its cancel
 * button finish as Cancelled.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegistryCategory
import com.slack.circuit.overlay.Overlay

/**
 * Asks for the title of a new category. A blank title, or one that a category of
 * [registryCategories] already has (case aside), cannot be added.
 */
data class AddCategoryDialogOverlay(
    val registryCategories: List<RegistryCategory>,
) : Overlay<AddCategoryDialogOverlay.Result> {

    /**
     * What the overlay finishes with: Added carries the title already trimmed, and Cancelled
     * carries nothing.
     */
    sealed interface Result {
        data class Added(val title: String) : Result
        data object Cancelled : Result
    }

    @Composable
    override fun Content(navigator: OverlayNavigator<Result>) {
        // The typed text lives only in composition state, so it starts empty whenever the dialog
        // enters composition.
        var title by remember { mutableStateOf("") }
        // This is recomputed on every recomposition. Because it compares the trimmed text
        // case-insensitively, typing "Toys " against an existing "toys" counts as taken and keeps
        // the add button disabled.
        val taken = registryCategories.any { it.title.equals(title.trim(), ignoreCase = true) }
        AlertDialog(
            onDismissRequest = { navigator.finish(Result.Cancelled) },
            title = { Text(stringResource(R.string.registry_add_category_title_new)) },
            text = { OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true) },
            confirmButton = {
                TextButton(
                    onClick = { navigator.finish(Result.Added(title.trim())) },
                    enabled = title.isNotBlank() && !taken,
                ) { Text(stringResource(R.string.add)) }
            },
            dismissButton = {
                TextButton(onClick = { navigator.finish(Result.Cancelled) }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}
