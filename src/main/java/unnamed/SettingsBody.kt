package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A settings row's frame: [title] over [content] on the left, [action] at the row's end; the whole
 * row answers [onClick] when one is given.
 */
@Composable
fun settingsBody(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    action: @Composable () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            CompositionLocalProvider(LocalTextStyle provides AppTypography.body.copy(color = AppColors.text.primary)) { title() }
            content()
        }
        CompositionLocalProvider(LocalTextStyle provides AppTypography.bodySmall.copy(color = AppColors.text.link)) { action() }
    }
}

/**
 * A settings row that opens the setting's editor: [title] over [description] (in
 * [descriptionTextColor], at most [lines] lines), and [actionText] at the row's end.
 */
@Composable
fun goToSettingsRow(
    title: String,
    description: String?,
    descriptionTextColor: Color,
    onClick: () -> Unit,
    actionText: String,
    lines: Int = 1,
) = settingsBody(
    title = { Text(title) },
    content = {
        description?.let {
            Text(
                text = it,
                style = AppTypography.bodySmall.copy(color = descriptionTextColor),
                maxLines = lines,
                overflow = TextOverflow.Ellipsis,
            )
        }
    },
    action = { Text(actionText) },
    onClick = onClick,
)
