package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** This style in [color]. */
fun TextStyle.withColor(color: Color): TextStyle = copy(color = color)

/** This style in bold; in [color] too when one is given. */
fun TextStyle.bold(color: Color = Color.Unspecified): TextStyle =
    merge(TextStyle(color = color, fontWeight = FontWeight.Bold))

/** This style with the emphasised (semi-bold) weight; in [color] too when one is given. */
fun TextStyle.emphasized(color: Color = Color.Unspecified): TextStyle =
    merge(TextStyle(color = color, fontWeight = FontWeight.SemiBold))

/** This style with the medium weight. */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)

/** This style with the regular weight (a bold style's plain form). */
fun regular(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Normal)
