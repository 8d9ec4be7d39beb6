/*
 * Fixed surface defaults: elevation 3, extra-small corners, surface container color role.
 */
package unnamed

object SurfaceDefaults {
  val elevation: Float = 3.0f
  val shape: ShapeTokens = ShapeTokens.CornerExtraSmall
  val shapeRole: ColorRole = ColorRole.SurfaceContainer
}
