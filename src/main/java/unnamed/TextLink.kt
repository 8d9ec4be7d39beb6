package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A link: [text] in the link colour that calls [onClick] when tapped. */
@Composable
fun TextLink(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: TextStyle = AppTypography.link) =
    Text(text = text, modifier = modifier.rippleClickable(onClick = onClick), style = style, color = TextColors.link)
