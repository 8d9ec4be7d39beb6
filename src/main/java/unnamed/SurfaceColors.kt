/*
 * Names the color roles for a surface, its container and its content; defaultVariantColor and
 * defaultSurface reuse OnSurface and OnSurfaceVariant.
 */
package unnamed

object SurfaceColors {
  @JvmField
  val surfaceColor = ColorRole.Surface

  init {
    // Initializes the shape token enum together with these colors
    ShapeToken.CornerExtraLarge
  }

  @JvmField
  val defaultContentColor = ColorRole.OnSurface
  @JvmField
  val surfaceContainerColor = ColorRole.SurfaceContainer
  @JvmField
  val onSurfaceVariantColor = ColorRole.OnSurfaceVariant

  /**
   * Declared after their sources, because properties initialize in order.
   */
  @JvmField
  val defaultVariantColor = defaultContentColor
  @JvmField
  val defaultSurface = onSurfaceVariantColor

}
