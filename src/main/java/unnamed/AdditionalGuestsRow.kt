package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * The dropdown at the end of the additional-guests row: it shows the option whose value is
 * [guests] (nothing when none matches) and reports the value of the option picked.
 */
@Composable
fun RowScope.AdditionalGuestsRowContent(
    options: ImmutableList<DropdownOption>,
    onDropdownSelected: (Int) -> Unit,
    guests: Int,
) {
    // The first option whose value matches wins.
    val selected = options.firstOrNull { it.value == guests }
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 16.dp)) {
        TextButton(onClick = { expanded = true }) {
            Text(text = selected?.label.orEmpty(), style = AppTypography.body.copy(color = AppColors.text.primary))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.label) },
                    onClick = {
                        expanded = false
                        onDropdownSelected(option.value)
                    },
                )
            }
        }
    }
}
