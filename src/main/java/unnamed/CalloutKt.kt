package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A button or link under a callout's content. */
sealed interface CalloutAction {
    val text: String?
    val onClick: () -> Unit

    /** A text button, with an optional trailing icon (such as the link-out arrow). */
    data class Button(
        override val text: String?,
        override val onClick: () -> Unit,
        val icon: @Composable () -> Unit = {},
        val textStyle: TextStyle? = null,
    ) : CalloutAction

    /** A plain link. */
    data class Link(
        override val text: String?,
        override val onClick: () -> Unit,
        val style: TextStyle? = null,
    ) : CalloutAction
}

/** The info icon beside a callout's title, and what a tap on it does. */
data class TooltipInfo(val onClick: () -> Unit)

/**
 * A callout: its title (with the info icon when [tooltipData] is given, and a close icon when
 * [onDismiss] is given), then [content] in a row, then its [actions] one under the other.
 */
@Composable
fun renderCallout(
    modifier: Modifier = Modifier,
    title: String?,
    titleStyle: TextStyle,
    content: @Composable RowScope.() -> Unit,
    contentPadding: PaddingValues,
    containerColor: Color,
    actions: List<CalloutAction>,
    tooltipData: TooltipInfo? = null,
    onDismiss: (() -> Unit)? = null,
) {
    Column(modifier = modifier.background(containerColor).padding(contentPadding)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title.orEmpty(), style = titleStyle, modifier = Modifier.weight(1f))
            if (tooltipData != null) {
                IconButton(onClick = tooltipData.onClick) { BLIcons.Info(modifier = Modifier.size(16.dp)) }
            }
            if (onDismiss != null) {
                IconButton(onClick = onDismiss) { BLIcons.Close(modifier = Modifier.size(16.dp)) }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
        actions.forEach { action ->
            TextButton(onClick = action.onClick) {
                val style = when (action) {
                    is CalloutAction.Button -> action.textStyle
                    is CalloutAction.Link -> action.style
                }
                Text(text = action.text.orEmpty(), style = style ?: TextStyle.Default)
                if (action is CalloutAction.Button) action.icon()
            }
        }
    }
}
