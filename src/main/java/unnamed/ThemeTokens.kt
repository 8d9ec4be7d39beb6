/*
 * Fixed color, text style and shape roles exposed as constants, while the container color and
 * container shape roles stay private to this object.
 */
package unnamed

object PlatformTheme {
    val loadingColor: ColorRole = ColorRole.Primary
    val labelTextStyle: TextStyleRole = TextStyleRole.LabelLarge
    private val containerColor: ColorRole = ColorRole.SurfaceContainerHigh
    private val containerShape: ShapeRole = ShapeRole.CornerExtraLarge
    val iconActionTint: ColorRole = ColorRole.OnSurface
    val titleTextStyle: TextStyleRole = TextStyleRole.HeadlineSmall
    val bodyColor: ColorRole = ColorRole.OnSurfaceVariant
    val bodyTextStyle: TextStyleRole = TextStyleRole.BodyMedium
    val accentColor: ColorRole = ColorRole.Secondary
}
