/*
 * Lays out a full-width row on the primary surface colour, with the title as weighted text and the
 * caller's content after it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings row: [title] on the left, taking the room left by [content] on the right. */
@Composable
fun LabeledRow(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the start edge is padded, so content sits against the row's end edge unless it pads
    // itself.
    Row(
        modifier = modifier.fillMaxWidth().background(AppColors.surface.primary).padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weighted child is measured after the others, so the title gets whatever width content
        // leaves. Its 16 dp vertical padding sets the row's height unless content is taller.
        Text(text = title, style = AppTypography.body, modifier = Modifier.weight(1f).padding(vertical = 16.dp))
        content()
    }
}
