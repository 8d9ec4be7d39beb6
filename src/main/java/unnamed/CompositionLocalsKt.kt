/*
 * Supplies composition locals to content: a layout-direction value built from the theme's primary
 * color and a 0.4-alpha copy of it, and the dark-theme flag. The state and back stack are added
 * only when they are non-null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun BLCompositionLocalProvider(
    state: SimpleState?,
    backStack: BackStackHolder?,
    darkTheme: Boolean,
    content: ComposableLambda,
) {
    val colors = ThemeHolder.current.colors
    val customLayoutDirection = LayoutDirection(
        colors.primary,
        Color.withAlpha(colors.primary, 0.4f),
    )
    val providers = ArrayList<ProvidedValue<*>>()

    providers += LayoutDirectionLocals.Default.provides(customLayoutDirection)
    providers += TopBarColorProvider.provides(darkTheme)

    if (state != null) {
        providers += LocalSimpleState.provides(state)
    }

    if (backStack != null) {
        providers += OverlayNavigatorLocal.Local.provides(backStack)
    }

    // The list is spread into varargs, so a null state or back stack leaves out that provider
    // rather than passing null.
    ProvideLocalValues(
        *providers.toTypedArray(),
        content = content,
    )
}
