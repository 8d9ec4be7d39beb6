/*
 * Draws a rounded notice row in which one shape serves both the fill and the outline. The icon and
 * the message are top-aligned and 8dp apart, inside a 12dp inset.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * A full-width notice: [icon] then [message] (links in it stay tappable) on [backgroundColor],
 * inside a 1dp [borderColor] outline.
 */
@Composable
fun BlBanner(
    message: AnnotatedString,
    icon: @Composable () -> Unit,
    backgroundColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(8.dp)
    // Background and border come before padding, so both cover the whole banner, inset included,
    // and only the content is pushed inward.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        icon()
        Text(message, style = AppTypography.body)
    }
}
