package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A settings row: a title over its details on the left, and the control the caller puts at the
 * row's end (a switch, a dropdown).
 */
@Composable
fun SettingsRowWithDetails(
    title: String,
    details: String,
    modifier: Modifier = Modifier,
    endDecoration: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the width the control leaves, keeping the control at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = AppTypography.body.copy(color = AppColors.text.primary))
            Text(text = details, style = AppTypography.bodySmall.copy(color = AppColors.text.secondary))
        }
        endDecoration()
    }
}
