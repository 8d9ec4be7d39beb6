/*
 * Constant design tokens: three distinct color roles plus a 40 button size and a 20 icon size.
 */
package unnamed

object ColorTokens {

    @JvmField
    val accentColor: ColorRole = ColorRole.Primary

    @JvmField
    val buttonSize: Float = 40.0f

    @JvmField
    val contentColor: ColorRole = ColorRole.OnSurface

    @JvmField
    val iconSize: Float = 20.0f

    /**
     * Reuses contentColor, so both tokens resolve to OnSurface.
     */
    @JvmField
    val surfaceContentColor: ColorRole = contentColor

    @JvmField
    val variantColor: ColorRole = ColorRole.OnSurfaceVariant
}
