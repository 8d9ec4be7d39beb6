package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

/**
 * [message] in [textStyle] with [linkText] as a tappable link in [linkStyle] that calls [onClick]:
 * where the message holds the link text, that part is the link; otherwise the link follows the
 * message after a space.
 */
fun buildLinkedText(
    message: String,
    linkText: String,
    textStyle: SpanStyle,
    linkStyle: SpanStyle,
    onClick: () -> Unit,
): AnnotatedString {
    val link = LinkAnnotation.Clickable(linkText, TextLinkStyles(linkStyle)) { onClick() }
    val start = message.indexOf(linkText)
    return buildAnnotatedString {
        withStyle(textStyle) {
            if (start >= 0) {
                append(message.substring(0, start))
                withLink(link) { append(linkText) }
                append(message.substring(start + linkText.length))
            } else {
                append(message)
                append(" ")
                withLink(link) { append(linkText) }
            }
        }
    }
}
