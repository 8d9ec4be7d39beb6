/*
 * Draws a checkbox and its label in one row. The row's toggleable modifier takes the taps, so the
 * box only shows the checked value the caller passes in.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle

/** The colour a checkbox is checked in. */
enum class CheckboxType {
    PRIMARY,
}

/** A checkbox with its text beside it; tapping either toggles it. */
@Composable
fun LabeledCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    type: CheckboxType,
    textStyle: TextStyle,
) {
    // Role.Checkbox lets accessibility services announce the whole row as one checkbox.
    Row(
        modifier = Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange leaves the box without its own click handling, so taps reach the
        // row's toggleable instead.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = when (type) {
                // The when has no else branch, so each new CheckboxType needs its own colours
                // here.
                CheckboxType.PRIMARY -> CheckboxDefaults.colors(checkedColor = AppColors.accent.main)
            },
        )
        Text(text = text, style = textStyle)
    }
}
