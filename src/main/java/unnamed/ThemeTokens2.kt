package unnamed

object ThemeTokens2 {
    // Related tokens, read for their initialization only.
    init {
        ColorRole.Error
        ShapeToken.CornerExtraLarge
        TypographyToken.BodyLarge
    }

    /**
     * A JvmField, so callers read the field directly without a getter.
     */
    @JvmField
    val surfaceColor: ColorRole = ColorRole.OnSurface
}
