/*
 * Draws a labelled dropdown that is generic over the option type: the caller supplies the options,
 * their text, the current selection and the pick callback. The dropdown keeps only whether its
 * menu is open, and shows a pick only once the caller passes it back as selection.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The dropdown's colours; the address form recolours its text. */
data class BLDropdownColors(val textColor: Color) {
    companion object {
        /**
         * Builds a new value on each call; BLDropdown uses it as the default for bubbleColors.
         */
        fun defaults() = BLDropdownColors(textColor = AppColors.text.primary)
    }
}

/**
 * A labelled dropdown: the [selection] (or the [placeholder]), on a tap the list of [options]; a
 * pick calls [onSelected]. [errorText] shows under it when [showError].
 */
@Composable
fun <T> BLDropdown(
    modifier: Modifier = Modifier,
    label: String,
    options: List<T>,
    optionText: (T) -> String,
    onSelected: (T) -> Unit,
    selection: T?,
    showError: Boolean = false,
    errorText: String = "",
    placeholder: String = "",
    bubbleColors: BLDropdownColors = BLDropdownColors.defaults(),
) {
    // Remembered across recompositions; this flag is the only state the dropdown owns.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Text(text = label, style = AppTypography.bodySmall.copy(color = AppColors.text.secondary))
        Box {
            // A null selection and a selection whose text is empty give the same result: shown is
            // "", so the placeholder appears in the secondary colour instead of bubbleColors'
            // colour.
            val shown = selection?.let(optionText).orEmpty()
            Text(
                text = shown.ifEmpty { placeholder },
                style = AppTypography.body.copy(color = if (shown.isEmpty()) AppColors.text.secondary else bubbleColors.textColor),
                modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(vertical = 12.dp),
            )
            // The menu is anchored to this Box; a tap outside closes it without calling
            // onSelected.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // A click closes the menu before reporting the pick, so the menu is already shut
                // when the caller reacts.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(optionText(option)) },
                        onClick = {
                            expanded = false
                            onSelected(option)
                        },
                    )
                }
            }
        }
        // Whether errorText shows depends only on showError, not on errorText being non-empty.
        if (showError) {
            Text(text = errorText, style = AppTypography.bodySmall.copy(color = AppColors.text.error))
        }
    }
}
