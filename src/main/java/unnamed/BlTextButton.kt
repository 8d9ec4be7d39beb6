/*
 * Wraps Material's TextButton so callers pass plain text and an optional leading icon. The text
 * takes its colour from textStyle when the style sets one, and otherwise from the content colour
 * that colors gives.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A bare text button drawn in [textStyle] (its colour included), with an optional [icon] 6dp
 * before the text.
 */
@Composable
fun BlTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.body,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    icon: (@Composable () -> Unit)? = null,
) {
    TextButton(onClick = onClick, modifier = modifier, colors = colors) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no icon there is no spacer either, so the text starts right at the button's own
            // padding.
            if (icon != null) {
                icon()
                Spacer(Modifier.width(6.dp))
            }
            Text(text, style = textStyle)
        }
    }
}
