/*
 * Builds body text in the primary text color as an AnnotatedString. When both a link text and a
 * click callback are given, it delegates to annotatedStringWithLink with a semibold link style.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

object StyledTextBuilder {
    @JvmStatic
    fun buildStyledText(text: String, linkText: String?, onClickLink: (() -> Unit)?): AnnotatedString {
        val normalStyleComposable = AppTypography.body.copy(
            color = AppColors.text.primary
        )

        val linkStyleComposable = AppTypography.body.copy(
            color = AppColors.text.primary,
            fontWeight = FontWeight.SemiBold
        )

        val styleAnnotation = normalStyleComposable.toSpanStyle()
        val linkAnnotation = linkStyleComposable.toSpanStyle()

        // Handle cases with and without links
        if (linkText != null && onClickLink != null) {
            return annotatedStringWithLink(text, linkText, styleAnnotation, linkAnnotation, onClickLink)
        }

        // No links case
        val builder = AnnotatedString.Builder(0)
        val styleIndex = builder.pushStyle(styleAnnotation)
        try {
            builder.append(text)
        } finally {
            // finally pops the style even if append throws, so the builder stays balanced.
            builder.pop(styleIndex)
        }
        return builder.toAnnotatedString()
    }
}
