package unnamed

object ContentColors {

    /**
     * Color role for content shown on a surface variant.
     */
    val surfaceVariantColor = ColorRole.OnSurfaceVariant

    /**
     * Opacity for disabled content: 0.38 keeps 38% of the color.
     */
    val disabledAlpha = 0.38f
}
