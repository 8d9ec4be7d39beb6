/*
 * Holds a large corner shape key and a large label text style key.
 */
package unnamed

/**
 * Shape and typography keys.
 */
public object ShapeAndTypographyKt {
    init {
        ColorKey.Error
    }

    public val cornerShape: ShapeKey = ShapeKey.CornerLarge

    public val labelTypography: TextStyleKey = TextStyleKey.LabelLarge
}
