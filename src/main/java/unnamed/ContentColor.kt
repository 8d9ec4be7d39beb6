/*
 * Resolves colors from a color scheme held in a composition local. contentColorFor maps a scheme
 * color to the foreground color paired with it, and falls back to an ambient value when the color
 * matches no role. colorOf maps each ColorRole to its scheme field, and colorValue reads the
 * current scheme and applies colorOf to it.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Both composables in this file read this local, and its lambda builds a LightColorProvider.
 */
val LocalContentColorScheme = StaticCompositionLocal { ColorScheme.LightColorProvider() }
val LocalDarkContentColorScheme = StaticCompositionLocal { ColorScheme.DarkColorProvider() }

@Composable
fun contentColorFor(color: Color): Color {
    // Every comparison and every result below uses this one scheme; the dark local is not read
    // here.
    val contentProvider: ColorScheme = LocalContentColorScheme.current

    val onTertiaryFixed = contentProvider.onTertiaryFixed
    val onSecondaryFixed = contentProvider.onSecondaryFixed
    val onPrimaryFixed = contentProvider.onPrimaryFixed
    val onSurface = contentProvider.onSurface

    // Branches compare by value and the first match wins, so when two roles share a color the
    // earlier role decides. For example, if primary equals primaryContainer, the result is
    // onPrimary, not onPrimaryContainer.
    val result = when (color) {
        contentProvider.primary -> contentProvider.onPrimary
        contentProvider.secondary -> contentProvider.onSecondary
        contentProvider.tertiary -> contentProvider.onTertiary
        contentProvider.background -> contentProvider.onBackground
        contentProvider.error -> contentProvider.onError
        contentProvider.primaryContainer -> contentProvider.onPrimaryContainer
        contentProvider.secondaryContainer -> contentProvider.onSecondaryContainer
        contentProvider.tertiaryContainer -> contentProvider.onTertiaryContainer
        contentProvider.errorContainer -> contentProvider.onErrorContainer
        contentProvider.inverseSurface -> contentProvider.inverseOnSurface
        contentProvider.surface -> onSurface
        contentProvider.surfaceVariant -> contentProvider.onSurfaceVariant
        // All surface tones (bright, dim and every container level) share onSurface as their
        // content color.
        contentProvider.surfaceBright,
        contentProvider.surfaceContainer,
        contentProvider.surfaceContainerHigh,
        contentProvider.surfaceContainerHighest,
        contentProvider.surfaceContainerLow,
        contentProvider.surfaceContainerLowest,
        contentProvider.surfaceDim,
        -> onSurface
        // Each fixed role and its dim form map to the same on-fixed color; the on-fixed-variant
        // colors are never returned here.
        contentProvider.primaryFixed,
        contentProvider.primaryFixedDim,
        -> onPrimaryFixed
        contentProvider.secondaryFixed,
        contentProvider.secondaryFixedDim,
        -> onSecondaryFixed
        contentProvider.tertiaryFixed,
        contentProvider.tertiaryFixedDim,
        -> onTertiaryFixed
        else -> Color.Unspecified
    }

    // No matching scheme color: fall back to the ambient content color
    if (result == Color.Unspecified)
        return LocalSharedState.current

    return result
}
/**
 * With no else branch the when must cover every ColorRole, so adding a role fails to compile until
 * a branch is added here.
 */
fun ColorScheme.colorOf(colorRole: ColorRole): Color = when (colorRole) {
    ColorRole.Surface -> surface
    ColorRole.OnSurface -> onSurface
    ColorRole.SurfaceDim -> surfaceDim
    ColorRole.SurfaceBright -> surfaceBright
    ColorRole.SurfaceContainerLowest -> surfaceContainerLowest
    ColorRole.SurfaceContainerLow -> surfaceContainerLow
    ColorRole.SurfaceContainer -> surfaceContainer
    ColorRole.SurfaceContainerHigh -> surfaceContainerHigh
    ColorRole.SurfaceContainerHighest -> surfaceContainerHighest
    ColorRole.Primary -> primary
    ColorRole.OnPrimary -> onPrimary
    ColorRole.PrimaryContainer -> primaryContainer
    ColorRole.OnPrimaryContainer -> onPrimaryContainer
    ColorRole.InversePrimary -> inversePrimary
    ColorRole.Secondary -> secondary
    ColorRole.OnSecondary -> onSecondary
    ColorRole.SecondaryContainer -> secondaryContainer
    ColorRole.OnSecondaryContainer -> onSecondaryContainer
    ColorRole.Tertiary -> tertiary
    ColorRole.OnTertiary -> onTertiary
    ColorRole.TertiaryContainer -> tertiaryContainer
    ColorRole.OnTertiaryContainer -> onTertiaryContainer
    ColorRole.Background -> background
    ColorRole.OnBackground -> onBackground
    ColorRole.SurfaceVariant -> surfaceVariant
    ColorRole.OnSurfaceVariant -> onSurfaceVariant
    ColorRole.Outline -> outline
    ColorRole.OutlineVariant -> outlineVariant
    ColorRole.Error -> error
    ColorRole.OnError -> onError
    ColorRole.ErrorContainer -> errorContainer
    ColorRole.OnErrorContainer -> onErrorContainer
    ColorRole.InverseSurface -> inverseSurface
    ColorRole.InverseOnSurface -> inverseOnSurface
    ColorRole.PrimaryFixed -> primaryFixed
    ColorRole.PrimaryFixedDim -> primaryFixedDim
    ColorRole.OnPrimaryFixed -> onPrimaryFixed
    ColorRole.OnPrimaryFixedVariant -> onPrimaryFixedVariant
    ColorRole.SecondaryFixed -> secondaryFixed
    ColorRole.SecondaryFixedDim -> secondaryFixedDim
    ColorRole.OnSecondaryFixed -> onSecondaryFixed
    ColorRole.OnSecondaryFixedVariant -> onSecondaryFixedVariant
    ColorRole.TertiaryFixed -> tertiaryFixed
    ColorRole.TertiaryFixedDim -> tertiaryFixedDim
    ColorRole.OnTertiaryFixed -> onTertiaryFixed
    ColorRole.OnTertiaryFixedVariant -> onTertiaryFixedVariant
    ColorRole.Scrim -> scrim
    ColorRole.SurfaceTint -> surfaceTint
}

/**
 * The result follows whichever scheme is current at this point in the composition.
 */
@Composable
fun ColorRole.colorValue(): Color {
    return LocalContentColorScheme.current.colorOf(this)
}
