package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A settings-style row: [icon] at the start, then [title] over [details], and under them the
 * optional [actionText] link, which runs [onActionClick]. The link shows only when both are given.
 */
@Composable
fun checkBoxSettingsRow(
    title: String,
    details: String,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    icon: @Composable () -> Unit = {},
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        icon()
        HorizontalSpacer(12.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = AppTypography.bodyBold)
            VerticalSpacer(2.dp)
            Text(text = details, style = AppTypography.bodySmall)
            if (actionText != null && onActionClick != null) {
                VerticalSpacer(4.dp)
                Text(
                    text = actionText,
                    style = AppTypography.link,
                    modifier = Modifier.appClickable(onClick = onActionClick),
                )
            }
        }
    }
}
