package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The design system's text: [text] in [style], in [color] (the primary text colour unless given). */
@Composable
fun BLText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTypography.body,
    color: Color = TextColors.primary,
    textAlign: TextAlign? = null,
) {
    Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign)
}
