/*
 * Draws a Material 3 rich tooltip for anchor content: a rounded bubble with an optional title and
 * the text, above a small caret strip in the same background color. RichTooltip keeps the caret
 * offset in state and sets it to half the anchor's width whenever the anchor is laid out, so the
 * tooltip recomposes with the caret under the anchor's middle. TooltipContent stacks the bubble
 * over the caret, which is drawn with CaretShape at that offset.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RichTooltip(
    state: TooltipState,
    modifier: Modifier = Modifier,
    title: String = "",
    text: String,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    content: @Composable () -> Unit
) {
    // Horizontal position of the caret below the bubble, updated from the anchor's layout
    val caretOffset = remember { mutableFloatStateOf(0f) }
    // The rich-tooltip position provider places the popup, while the Box around the content
    // reports its width into caretOffset.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            TooltipContent(
                contentPadding = contentPadding,
                caretOffset = caretOffset.floatValue,
                title = title,
                text = text
            )
        },
        state = state,
        modifier = modifier,
        content = {
            Box(modifier = Modifier.onGloballyPositioned { caretOffset.floatValue = it.size.width / 2f }) {
                content()
            }
        }
    )
}

@Composable
fun TooltipBubble(title: String, text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.tooltip.background, shape = AppShapes.rounded)
            .padding(16.dp)
    ) {
        // A blank title is left out entirely.
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Start),
                color = TextColors.base.primary,
                style = AppTypography.body.bold()
            )
        }

        // The gap appears only when both parts have text; the text line itself is always drawn,
        // even when blank.
        if (title.isNotBlank() && text.isNotBlank()) {
            VerticalSpacer(8.dp)
        }
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Start),
            color = TextColors.base.primary,
            style = AppTypography.body
        )
    }
}

@Composable
fun TooltipContent(modifier: Modifier = Modifier, contentPadding: PaddingValues, caretOffset: Float, title: String, text: String) {
    Column(
        modifier = modifier.padding(contentPadding)
    ) {
        TooltipBubble(title, text)
        // The caret strip is 8dp tall and starts at the left edge, with CaretShape placing the
        // caret at the offset.
        Box(
            modifier = Modifier
                .background(color = AppTheme.colors.tooltip.background, shape = CaretShape(caretOffset))
                .height(8.dp)
                .align(Alignment.Start)
        )
    }
}
