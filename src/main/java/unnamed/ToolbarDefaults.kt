/*
 * Fixed toolbar styling defaults: a container color role plus padding and icon spacing values.
 */
package unnamed

object ToolbarDefaults {
    val ContainerColor = ColorRole.PrimaryContainer
    val HorizontalPadding = 6f
    val VerticalPadding = 6f
    val IconSpacing = 8f
    val BottomPadding = 6f
}
