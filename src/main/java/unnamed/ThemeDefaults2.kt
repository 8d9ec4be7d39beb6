/*
 * Holds default theme values: the primary color role, elevation 3, size 48 and the small title
 * text style.
 */
package unnamed

object ThemeDefaults2 {

  val primaryRole: ColorRole = ColorRole.Primary
  val defaultElevation: Float = 3.0f
  val defaultSize: Float = 48.0f
  val defaultColor: ColorRole = primaryRole
  val defaultTextStyle: TextStyleKey = TextStyleKey.TitleSmall
}
