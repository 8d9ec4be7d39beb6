/*
 * Holds constant style tokens with no logic: color and shape roles, opacities as fractions, and
 * sizes as plain floats. Many entries are aliases of earlier ones, so changing a base entry also
 * changes every alias that resolves to it.
 */
package unnamed

object FabTokens {
    val ContainerColor = ColorRole.Surface
    val BaseOpacity = 1f
    val ContentColor = ColorRole.OnSurface
    val DisabledContentOpacity = 0.38f
    val DisabledContentColor = ContentColor
    val DisabledContainerOpacity = 0.12f
    /**
     * Resolves through DisabledContentColor to ContentColor, that is ColorRole.OnSurface;
     * DisabledHighColor resolves to the same role.
     */
    val DisabledContainerColor = DisabledContentColor
    val DisabledIconOpacity = 0.38f
    val ContainerHighColor = ColorRole.SurfaceContainerHighest
    val DisabledOpacity = 0.38f
    val ContainerHighDefaultColor = ContainerHighColor
    val DisabledHighColor = DisabledContainerColor
    val ContainerShape = ShapeRole.CornerFull
    val ContainerSize = 28.0f
    val OnPrimaryColor = ColorRole.OnPrimary
    val IconSize = 24.0f
    val OnPrimaryContainerColor = ColorRole.OnPrimaryContainer
    val PrimaryColor = ColorRole.Primary
    val LargeSize = 40.0f
    val MediumSize = 32.0f
    val FocusStrokeWidth = 2.0f
    val ShapeDefault = ContainerShape
    val LargeContainerSize = 52.0f
    val OutlineColor = ColorRole.Outline
    val OutlineDefaultColor = OutlineColor
    val SmallIconSize = 16.0f
    /**
     * Resolves through ContainerHighDefaultColor and ContainerHighColor to
     * ColorRole.SurfaceContainerHighest, as does ContainerBorderDefaultColor.
     */
    val ContainerBorderColor = ContainerHighDefaultColor
    val ContainerBorderDefaultColor = ContainerBorderColor
}
