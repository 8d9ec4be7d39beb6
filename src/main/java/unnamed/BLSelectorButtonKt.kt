/*
 * Defines two Compose selector buttons, a text button and an icon-only button, which take fill and
 * border from SelectorColors. The text button wraps BLButtonBody in a Box so it can place a count
 * badge at the top end. When enabled, the Box also gets a line drawn across it by crossOutLine,
 * which hands a remembered CrossOutDraw to drawWithCache.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

@Composable
fun BLSelectorButton(
    modifier: Modifier = Modifier,
    label: String,
    size: SizeStyle,
    colors: SelectorColors,
    enabled: Boolean = false,
    badgeCount: Int? = null,
    badgeTextStyle: TextStyle2? = null,
    contentPadding: FloatSource? = null,
    onClick: () -> Unit,
) {
    val density = CompositionLocals.LocalDensity.current

    // The caller's modifier goes to the button body, not to this Box, which only gets the
    // cross-out line and only when enabled is true.
    Box(
        modifier = Modifier.thenIf(enabled) { crossOutLine(density, colors.border) },
    ) {
        // A given badgeTextStyle replaces the size's text style for the label; without
        // contentPadding the body gets 16 on each side, 8 on top and 10 at the bottom.
        BLButtonBody(
            label,
            onClick,
            colors.buttonColors,
            size.height,
            badgeTextStyle ?: size.textStyle,
            contentPadding ?: PaddingValuesImpl(
                start = 16.0F,
                top = 8.0F,
                end = 16.0F,
                bottom = 10.0F,
            ),
            modifier,
            leadingIcon = null,
            trailingIcon = null,
            border = colors.border,
        )
        // A badge count that is null, zero or negative shows no badge.
        if (badgeCount != null && badgeCount > 0) {
            TextKt.Text(
                badgeCount.toString(),
                Modifier.align(Alignment.AlignmentConstants.TopEnd),
                style = SpanStyle(AppColors.badge.value),
            )
        }
    }
}

@Composable
fun BLSelectorIconButton(
    modifier: Modifier,
    icon: ComponentSize,
    colors: SelectorColors,
    contentDescription: String,
    onClick: () -> Unit,
    iconScale: IconContent,
) {
    val density = CompositionLocals.LocalDensity.current

    Box(modifier = modifier) {
        val shape = DefaultsSpec.shape
        val buttonColors = colors.buttonColors
        val border = colors.border
        val padding = icon.padding
        // The body is sized square to icon.size, and all four padding sides use the same
        // icon.padding.
        BLIconButtonBody(
            onClick = onClick,
            shape = shape,
            colors = buttonColors,
            border = border,
            contentPadding = PaddingValuesImpl(padding, padding, padding, padding),
            modifier = Modifier
                .size(icon.size, icon.size)
                .thenIf(false) { crossOutLine(density, colors.border, icon.padding) }
                .withDescription(contentDescription) { },
            content = { SelectorIconButtonContent(icon, iconScale) },
        )
    }
}

/** Draws a line across the element, remembered per density, stroke and inset. */
@Composable
fun Modifier.crossOutLine(
    strictWidthLimit: Density,
    touchableHeight: BorderStroke,
    newPaddingLeft: Float = 7.0F,
): Modifier {
    val onDraw = remember(strictWidthLimit, newPaddingLeft, touchableHeight) {
        CrossOutDraw(strictWidthLimit, touchableHeight, newPaddingLeft)
    }
    return drawWithCache(onDraw)
}
