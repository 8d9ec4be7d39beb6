/*
 * Constant card styling values: two color roles, a corner shape, two spacings and a border width.
 */
package unnamed

object CardTokens {
    val SurfaceContainerLow = ColorRole.SurfaceContainerLow
    val containerColor = ColorRole.OnSurfaceVariant
    val cornerShape = ShapeRole.CornerExtraLargeTop
    val spacingLarge = 32f
    val spacingSmall = 4f
    val borderWidth = 1f
}
