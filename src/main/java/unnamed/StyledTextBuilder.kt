package unnamed

object StyledTextBuilder {
    fun buildStyledText(text: String, linkText: String?, onClickLink: (() -> Unit)?): AnnotatedText2 {
        val normalStyleComposable = TextStyles.base.copy(
            color = ThemeColors.neutralPalette.shadow
        )

        // Same colour as normal text; the link only adds emphasis weight.
        val linkStyleComposable = TextStyles.base.copy(
            color = ThemeColors.neutralPalette.shadow,
            fontWeight = TextWeight.emphasis
        )

        val styleAnnotation = normalStyleComposable.spanStyle
        val linkAnnotation = linkStyleComposable.spanStyle

        // Handle cases with and without links
        if (linkText != null && onClickLink != null) {
            // The link path needs both link text and a click handler.
            return annotatedStringWithLink(text, linkText, styleAnnotation, linkAnnotation, onClickLink)
        }

        // No links case
        val builder = AnnotatedText2.Builder(0)
        val styleIndex = builder.pushStyle(styleAnnotation)
        // Pops the style even if append throws, keeping push and pop balanced.
        try {
            builder.append(text)
        } finally {
            builder.pop(styleIndex)
        }
        return builder.toAnnotatedString()
    }
}
