/*
 * Draws a titled field whose tap opens a menu of options and reports the picked option back to the
 * caller. The open or closed state of the menu lives only in this composable's remembered state.
 * The selection belongs to the caller and comes back in as selectedCategoryOption.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp

/**
 * A titled dropdown of categories: the selected option's label, and on a tap the list of
 * [categoryOptions]; a pick calls [onCategorySelected].
 */
@Composable
fun <T> CategoryDropdown(
    modifier: Modifier = Modifier,
    titleText: String,
    categoryOptions: List<T>,
    quantityTitleOverride: String,
    selectedCategoryOption: T?,
    optionLabel: (T) -> String,
    onCategorySelected: (T) -> Unit,
    trailingContent: @Composable () -> Unit = {},
) {
    // The menu starts closed. Being remembered, the flag survives recomposition but resets when
    // the field leaves composition.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = titleText, style = AppTypography.bodySmall.copy(color = AppColors.text.secondary))
        Box {
            // The whole row is the tap target, but a tap only opens the menu. Choosing an option
            // happens in the menu items.
            Row(modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(vertical = 12.dp)) {
                // With no selection the label shows no text, because a null option maps to an
                // empty string instead of calling optionLabel.
                Text(text = selectedCategoryOption?.let(optionLabel).orEmpty(), style = AppTypography.body)
                trailingContent()
            }
            // Tapping outside the menu or pressing back only closes it; onCategorySelected is not
            // called.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each item closes the menu before reporting its option. The label changes only
                // once the caller passes the new choice back as selectedCategoryOption.
                categoryOptions.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(optionLabel(option)) },
                        onClick = {
                            expanded = false
                            onCategorySelected(option)
                        },
                    )
                }
            }
        }
    }
}
