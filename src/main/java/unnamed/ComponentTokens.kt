/*
 * Holds disabled, supporting-text and icon tokens, each disabled value defined through another, so
 * every disabled color resolves to OnSurface and every disabled alpha to 0.38.
 */
package unnamed

import androidx.compose.ui.unit.dp

object ComponentTokens {
    val DisabledContentColor = ColorRole.OnSurface
    const val DisabledContentAlpha = 0.38f
    val DisabledIconColor = DisabledContentColor
    const val DisabledIconAlpha = DisabledContentAlpha
    val DisabledTrailingIconColor = DisabledIconColor
    const val DisabledTrailingIconAlpha = DisabledContentAlpha
    val DisabledLeadingIconColor = DisabledTrailingIconColor
    val SupportingTextColor = ColorRole.OnSurfaceVariant
    /**
     * Trailing icons reuse the supporting text color, OnSurfaceVariant.
     */
    val TrailingIconColor = SupportingTextColor
    val IconSize = 24.dp
}
