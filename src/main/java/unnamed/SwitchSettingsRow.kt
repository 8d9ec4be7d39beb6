/*
 * A Compose settings row: the caller's title line sits over the subtitle on the left, with a
 * switch on the right. The switch shows isChecked, and each toggle goes to onCheckedChange.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings row with a switch at its end: the caller's [content] as the title line, over [subtitle]. */
@Composable
fun switchSettingsRowWithContent(
    content: @Composable RowScope.() -> Unit,
    isChecked: Boolean,
    enabled: Boolean,
    subtitle: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width the switch leaves, so long text wraps
        // instead of pushing the switch out.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically, content = content)
            Text(text = subtitle, style = AppTypography.bodySmall.copy(color = AppColors.text.secondary))
        }
        // The switch keeps no state of its own. It shows isChecked until the caller passes a new
        // value.
        Switch(checked = isChecked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
